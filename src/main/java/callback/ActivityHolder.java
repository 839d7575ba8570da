package callback;

import android.app.Service;
import android.os.Handler;

import com.android.billingclient.api.ProductDetailsListener;
import com.android.billingclient.api.d_2;

import java.util.List;

import app.billing.BillingReadyCallback;
import billing.log.LicenseClient;

/**
 * One callback whose use is picked by mode. 24 hands the first product details to the
 * BillingFlowHandler in target, 25 ends billing and stops the service in target, 26 only holds
 * the unlock screen for PurchaseUpdateHandler, and 27 tells the MessageHandler in target that
 * billing is ready.
 */
public final class ActivityHolder implements BillingReadyCallback, ProductDetailsListener {

    public final int mode;
    public final Object target;

    public ActivityHolder(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onBillingReady(LicenseClient licenseClient) {
        switch (this.mode) {
            case 25:
                licenseClient.billingClient.b();
                ((Service) this.target).stopSelf();
                return;
            case 27:
                ((Handler) this.target).sendEmptyMessage(0);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProductDetails(d_2 billingResult, List productDetails) {
        if (this.mode == 24 && !productDetails.isEmpty()) {
            ((Handler) this.target).obtainMessage(0, productDetails.get(0)).sendToTarget();
        }
    }
}
