/*
 * Stand-in for a small holder class of an outside library; PluginCommonActivityDialogstyle keeps
 * its decor view in b and whether no insets listener is needed in a.
 */
package com.android.billingclient.api;

public final class a0_2 {

    public boolean a;
    public Object b;
}
