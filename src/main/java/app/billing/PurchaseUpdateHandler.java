/*
 * Reacts to purchase results for the LicenseClient. acknowledgePurchases runs only on a zero
 * response code with a non-empty list. It acknowledges each purchase that is not in state 4 and
 * not yet acknowledged, records a "TOUCHDATE" time in the "blprefs" preferences, and finishes the
 * unlock activity if one is held. recordUnlockPurchase stores the same timestamp only when
 * "unlock_multi_01" is among the purchased product ids.
 */
package app.billing;

import callback.ActivityHolder;

import android.content.Context;

import androidx.emoji2.text.q_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;
import com.fendatix.timerec.plugin2.billing.MultiInstanceUnlockActivity;

import java.util.ArrayList;
import java.util.List;

import callbacks.EmptyBillingCallback;
import billing.log.LicenseClient;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseUpdateHandler {

    public final LicenseClient purchaseListener;

    public PurchaseUpdateHandler(LicenseClient licenseClient) {
        this.purchaseListener = licenseClient;
    }

    public void acknowledgePurchases(d_2 billingResult, List purchases) {
        if (billingResult.a == 0 && purchases != null && purchases.size() > 0) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                LicenseClient listener = this.purchaseListener;
                EmptyBillingCallback listener2 = new EmptyBillingCallback();
                // A missing purchaseState defaults to 1, so such purchases are processed.
                if (!(purchase.c.optInt("purchaseState", 1) == 4)) {
                    JSONObject json = purchase.c;
                    // A missing "acknowledged" field defaults to true, so those purchases are not
                    // acknowledged.
                    if (!json.optBoolean("acknowledged", true)) {
                        // "token" is preferred and "purchaseToken" is the fallback.
                        String token = json.optString("token", json.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        q_2 params = new q_2();
                        params.d = token;
                        ((com.android.billingclient.api.a_2) listener.billingClient).a(params, listener2);
                    }
                }
            }
            ((Context) this.purchaseListener.context).getSharedPreferences("blprefs", 0).edit().putLong("TOUCHDATE", System.currentTimeMillis()).apply();
            // This holder is set by BillingClickListener mode 0; it is null if no purchase was
            // started there, and then nothing is finished.
            ActivityHolder holder = (ActivityHolder) this.purchaseListener.activityHolder;
            if (holder != null) {
                ((MultiInstanceUnlockActivity) holder.target).context.finish();
            }
        }
    }

    public void recordUnlockPurchase(d_2 billingResult, List purchases) {
        ArrayList purchaseList = new ArrayList();
        if (purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Ids come from the "productIds" array or, failing that, a single "productId";
                // e.g. {"productIds":["a","unlock_multi_01"]} yields both ids, so the timestamp is
                // written.
                ArrayList productIdList = new ArrayList();
                JSONObject json = purchase.c;
                if (json.has("productIds")) {
                    JSONArray productIds = json.optJSONArray("productIds");
                    if (productIds != null) {
                        for (int i = 0; i < productIds.length(); i++) {
                            productIdList.add(productIds.optString(i));
                        }
                    }
                } else if (json.has("productId")) {
                    productIdList.add(json.optString("productId"));
                }
                purchaseList.addAll(productIdList);
            }
        }
        if (purchaseList.contains("unlock_multi_01")) {
            ((Context) this.purchaseListener.context).getSharedPreferences("blprefs", 0).edit().putLong("TOUCHDATE", System.currentTimeMillis()).apply();
        }
    }

}
