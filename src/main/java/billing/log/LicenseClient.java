package billing.log;

import callback.ActivityHolder;

import android.content.Context;

import com.android.billingclient.api.a_2;

import app.billing.BillingReadyCallback;
import app.billing.PurchaseUpdateHandler;

/**
 * Connects to billing for one screen, service or worker. Purchase updates go to
 * PurchaseUpdateHandler.acknowledgePurchases, owned purchases to recordUnlockPurchase.
 */
public final class LicenseClient {

    public final Context context;
    public a_2 billingClient;
    /** Set by the Buy button, so that a completed purchase finishes the unlock screen. */
    public ActivityHolder activityHolder;

    public LicenseClient(Context context) {
        this.context = context;
    }

    /** Connects, reads the owned purchases, then tells callback that billing is ready. */
    public final void checkLicense(BillingReadyCallback callback) {
        billingClient = new a_2(new PurchaseUpdateHandler(this)::acknowledgePurchases);
        billingClient.startConnection(() -> {
            queryPurchases();
            callback.onBillingReady(this);
        });
    }

    /** TOUCHDATE is refreshed when the owned in-app purchases hold the unlock. */
    public final void queryPurchases() {
        billingClient.queryPurchases(new PurchaseUpdateHandler(this)::recordUnlockPurchase);
    }
}
