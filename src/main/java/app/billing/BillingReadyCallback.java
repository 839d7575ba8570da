/*
 * Called with the LicenseClient once billing is ready.
 */
package app.billing;

import billing.log.LicenseClient;

public interface BillingReadyCallback {

    void onBillingReady(LicenseClient licenseClient);
}
