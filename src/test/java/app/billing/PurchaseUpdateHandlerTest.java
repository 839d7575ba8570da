/*
 * Tests both PurchaseUpdateHandler callbacks. acknowledge installs a fresh a_2 for each call and
 * returns its acknowledged field. records clears the unlock prefs, passes one purchase and reports
 * hasValidLicense.
 */
package app.billing;

import static org.junit.Assert.*;

import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.fendatix.timerec.plugin2.billing.MultiInstanceUnlockPrefs;

import java.util.Arrays;

import billing.log.LicenseClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseUpdateHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LicenseClient licenseClient = new LicenseClient(app);
    private final PurchaseUpdateHandler handler = new PurchaseUpdateHandler(licenseClient);

    /**
     * The same handler and licenseClient serve every call, and acknowledge does not clear the
     * prefs, so a licence recorded by one call stays for the later assertions.
     */
    private String acknowledge(int code, String json) throws Exception {
        a_2 client = new a_2(null);
        licenseClient.billingClient = client;
        handler.acknowledgePurchases(new d_2(code), Arrays.asList(new Purchase(json)));
        return client.acknowledged;
    }

    /**
     * The prefs are cleared first, so each result reflects only the purchase passed in.
     */
    private boolean records(String json) throws Exception {
        MultiInstanceUnlockPrefs.getPrefs(app).edit().clear().commit();
        // Code 6 is passed, and the first two cases still record, so recording here does not hinge
        // on a zero code.
        handler.recordUnlockPurchase(new d_2(6), Arrays.asList(new Purchase(json)));
        return MultiInstanceUnlockPrefs.hasValidLicense(app);
    }

    @Test
    public void acknowledgesOnlyUnacknowledgedPurchases() throws Exception {
        // With result code 1, nothing is acknowledged and no licence is recorded, even though the
        // purchase is unacknowledged.
        assertNull(acknowledge(1, "{\"acknowledged\":false,\"token\":\"a\"}"));
        assertFalse(MultiInstanceUnlockPrefs.hasValidLicense(app));
        // With code 0 but purchaseState 4, nothing is acknowledged, yet the licence becomes valid,
        // although the purchase carries no product id.
        assertNull(acknowledge(0, "{\"acknowledged\":false,\"token\":\"a\",\"purchaseState\":4}"));
        assertTrue(MultiInstanceUnlockPrefs.hasValidLicense(app));
        // A missing acknowledged key gives no acknowledge call, the same as true.
        assertNull(acknowledge(0, "{\"token\":\"a\"}"));
        assertNull(acknowledge(0, "{\"acknowledged\":true,\"token\":\"a\"}"));
        // token wins over purchaseToken: a and b together give a, and b alone gives b.
        assertEquals("a", acknowledge(0, "{\"acknowledged\":false,\"token\":\"a\",\"purchaseToken\":\"b\"}"));
        assertEquals("b", acknowledge(0, "{\"acknowledged\":false,\"purchaseToken\":\"b\"}"));
    }

    @Test
    public void recordsUnlockFromProductIdsBeforeProductId() throws Exception {
        assertTrue(records("{\"productIds\":[\"other\",\"unlock_multi_01\"]}"));
        assertTrue(records("{\"productId\":\"unlock_multi_01\"}"));
        // Once productIds is present, productId is not consulted. This list holds only other, so
        // nothing is recorded.
        assertFalse(records("{\"productIds\":[\"other\"],\"productId\":\"unlock_multi_01\"}"));
        assertFalse(records("{\"productId\":\"other\"}"));
    }
}
