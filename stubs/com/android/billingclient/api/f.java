/*
 * Stand-in for the billing library's product details.
 */
package com.android.billingclient.api;

import java.util.List;

public final class f {

    public final String productId;
    public final String productType;
    /** The one-time offer; none unless set. */
    public Offer offer;
    /** Subscription offers; null for an in-app product. */
    public List h;

    public f(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public Offer a() {
        return offer;
    }

    public String d() {
        return productId;
    }

    /** An offer: a its token. */
    public static final class Offer {

        public final String a;

        public Offer(String token) {
            this.a = token;
        }
    }
}
