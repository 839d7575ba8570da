package tasks;

import app.billing.BillingReadyCallback;
import billing.log.LicenseClient;

/**
 * The worker's callback: the owned purchases are read by then, so it ends the billing connection.
 */
public final class LicenseCheckTask implements BillingReadyCallback {

    @Override
    public final void onBillingReady(LicenseClient licenseClient) {
        licenseClient.billingClient.b();
    }
}
