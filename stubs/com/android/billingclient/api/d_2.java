/*
 * Stand-in for the billing library's result: a response code (0 OK, 1 user cancelled, -1 not
 * connected).
 */
package com.android.billingclient.api;

public final class d_2 {

    public final int a;

    public d_2(int responseCode) {
        this.a = responseCode;
    }
}
