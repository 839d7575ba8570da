/*
 * Routes a click to one of three actions chosen by mode. Mode 0 clears the unlock screen's hint
 * and queries one in-app product; the result is handed on to a BillingFlowHandler, which launches
 * the purchase. Mode 1 clears the hint, asks the LicenseClient to re-query purchases, then signals
 * the target MessageHandler. Any other mode starts a stored Intent from a stored Context.
 */
package app.billing;

import callback.ActivityHolder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.fendatix.timerec.plugin2.billing.MultiInstanceUnlockActivity;
import com.google.android.gms.internal.play_billing.e0_2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import handlers.MessageHandler;
import billing.log.LicenseClient;

public final class BillingClickListener implements View.OnClickListener {

    /**
     * Picks the onClick branch: 0 starts a purchase, 1 refreshes purchases, and any other value
     * (the Context constructor sets 2) starts an Intent.
     */
    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * The activity goes into payload and obj into target, the reverse of the parameter order;
     * onClick casts them back this way.
     */
    public BillingClickListener(MultiInstanceUnlockActivity activity, Object obj, int mode) {
        this.mode = mode;
        this.payload = activity;
        this.target = obj;
    }

    public BillingClickListener(Context context, Intent intent) {
        this.mode = 2;
        this.target = context;
        this.payload = intent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MultiInstanceUnlockActivity activity = (MultiInstanceUnlockActivity) this.payload;
                activity.hintView.setText("");
                LicenseClient licenseClient = activity.licenseClient;
                // PurchaseUpdateHandler later reads this holder and finishes the activity in its
                // target, so mode 0 needs an ActivityHolder as target.
                licenseClient.activityHolder = (ActivityHolder) this.target;
                // The handler runs on the calling thread's looper and expects the queried product
                // details as message.obj.
                BillingFlowHandler handler = new BillingFlowHandler(licenseClient, Looper.myLooper(), activity.context);
                h_2[] products = {new h_2()};
                g_2 paramsBuilder = new g_2();
                List list = Arrays.asList(products);
                if (list == null || list.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                } else {
                    HashSet hashSet = new HashSet();
                    for (h_2 product : (List<h_2>) list) {
                        // Every product adds the same "inapp" type, so the set holds one entry and
                        // the same-type check below passes.
                        hashSet.add("inapp");
                    }
                    if (hashSet.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    } else {
                        paramsBuilder.a = e0_2.k(list);
                        if (paramsBuilder.a == null) {
                            throw new IllegalArgumentException("Product list must be set to a non empty list.");
                        } else {
                            g_2 queryParams = new g_2();
                            queryParams.a = paramsBuilder.a;
                            ((com.android.billingclient.api.a_2) licenseClient.billingClient).e(queryParams, new ActivityHolder(24, handler));
                            return;
                        }
                    }
                }
            }
            case 1: {
                MultiInstanceUnlockActivity activity = (MultiInstanceUnlockActivity) this.payload;
                activity.hintView.setText("");
                activity.licenseClient.queryPurchases();
                ((MessageHandler) this.target).sendEmptyMessage(0);
                return;
            }
            // A missing handler activity is logged rather than rethrown, so the click does nothing
            // visible.
            default: {
                try {
                    ((Context) this.target).startActivity((Intent) this.payload);
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
                return;
            }
        }
    }

}
