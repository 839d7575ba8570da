/*
 * Stand-in for the billing library's listener of purchase updates and purchase queries.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesListener {

    void onPurchases(d_2 billingResult, List purchases);
}
