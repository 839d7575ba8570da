/*
 * Stand-in for the billing library's listener of an acknowledged purchase.
 */
package com.android.billingclient.api;

public interface AcknowledgeListener {

    void onAcknowledged(d_2 billingResult);
}
