/*
 * Stand-in for the billing library's client: a plain in-process billing service, no store behind
 * it. It connects at once and answers unpaid: it owns nothing and completes no purchase unless a
 * test's own call hands it one (owned, nextPurchase). It records a launched flow and an
 * acknowledged token.
 */
package com.android.billingclient.api;

import android.app.Activity;

import androidx.emoji2.text.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {

    /** Purchases the user owns: none unless a test adds one. */
    public static final List<Purchase> owned = new ArrayList<>();
    /** The purchase that the next launched flow completes: none unless a test sets one. */
    public static Purchase nextPurchase;

    public final PurchasesListener purchasesListener;
    public boolean connected;
    public c launched;
    public String acknowledged;

    public a_2(PurchasesListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public void startConnection(Runnable onReady) {
        connected = true;
        onReady.run();
    }

    /** Answers the owned purchases; a client that is not connected gets -1 and none. */
    public void queryPurchases(PurchasesListener listener) {
        listener.onPurchases(new d_2(connected ? 0 : -1), connected ? new ArrayList<>(owned) : new ArrayList<>());
    }

    /** Acknowledges a purchase. */
    public void a(q_2 params, AcknowledgeListener listener) {
        acknowledged = params.d;
        listener.onAcknowledged(new d_2(0));
    }

    /** Ends the connection. */
    public void b() {
        connected = false;
    }

    /** Launches a purchase flow: it completes nextPurchase, else the user cancels it (1). */
    public void d(Activity activity, c params) {
        launched = params;
        Purchase purchase = nextPurchase;
        nextPurchase = null;
        purchasesListener.onPurchases(new d_2(purchase != null ? 0 : 1), purchase != null ? Collections.singletonList(purchase) : null);
    }

    /** Answers the details of each product asked. */
    public void e(g_2 params, ProductDetailsListener listener) {
        List<f> details = new ArrayList<>();
        for (Object product : params.a) {
            details.add(new f(((h_2) product).productId, ((h_2) product).productType));
        }
        listener.onProductDetails(new d_2(0), details);
    }
}
