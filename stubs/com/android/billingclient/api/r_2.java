/*
 * Stand-in for the billing library's check that no product-details parameter is null.
 */
package com.android.billingclient.api;

import java.util.function.Consumer;

public final class r_2 implements Consumer {

    @Override
    public void accept(Object params) {
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
