/*
 * Stand-in for the billing library's listener of product details.
 */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsListener {

    void onProductDetails(d_2 billingResult, List productDetails);
}
