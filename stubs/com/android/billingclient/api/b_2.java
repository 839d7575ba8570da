/*
 * Stand-in for the billing library's product-details parameters of a purchase flow.
 */
package com.android.billingclient.api;

import licensing.ProductParamsBuilder;

public final class b_2 {

    public final f a;
    public final String offerToken;

    public b_2(ProductParamsBuilder builder) {
        this.a = builder.productDetails;
        this.offerToken = builder.offerToken;
    }
}
