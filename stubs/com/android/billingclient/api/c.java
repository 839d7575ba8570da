/*
 * Stand-in for the billing library's purchase-flow parameters.
 */
package com.android.billingclient.api;

import java.util.List;

public final class c {

    public boolean a;
    public Object b;
    public List c;
    public List d;
}
