/*
 * Stand-in for the billing library's product-details query parameters: a the list of products.
 */
package com.android.billingclient.api;

import java.util.List;

public final class g_2 {

    public List a;
}
