/*
 * Stand-in for the billing library's product of a product-details query: the multi-instance
 * unlock, an in-app product.
 */
package com.android.billingclient.api;

public final class h_2 {

    public final String productId = "unlock_multi_01";
    public final String productType = "inapp";
}
