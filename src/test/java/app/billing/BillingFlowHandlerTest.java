/*
 * Calls BillingFlowHandler.handleMessage directly, without the looper, using a LicenseClient whose
 * billingClient is set by hand. It checks that a message without details, or with details holding
 * no offer, throws NullPointerException before anything is launched. It then checks that details
 * with an offer launch exactly one flow.
 */
package app.billing;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c;
import com.android.billingclient.api.f;

import java.util.ArrayList;

import billing.log.LicenseClient;
import callbacks.EmptyBillingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingFlowHandlerTest {

    @Test
    public void checksDetailsAndLaunchesOneProduct() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        LicenseClient licenseClient = new LicenseClient(activity);
        a_2 client = new a_2((result, purchases) -> { });
        licenseClient.billingClient = client;
        BillingFlowHandler handler = new BillingFlowHandler(licenseClient, Looper.getMainLooper(), activity);

        // A new Message has a null obj, so reading the details fails.
        assertThrows(NullPointerException.class, () -> handler.handleMessage(new Message()));
        f subscription = new f("sub", "subs");
        subscription.h = new ArrayList();
        // With h set to an empty list but no offer, the call still throws, and client.launched
        // stays null.
        assertThrows(NullPointerException.class, () -> handler.handleMessage(Message.obtain(handler, 0, subscription)));
        assertNull(client.launched);

        subscription.offer = new f.Offer("offer");
        handler.handleMessage(Message.obtain(handler, 0, subscription));
        c flow = client.launched;
        assertEquals(1, flow.c.size());
        assertEquals("offer", ((b_2) flow.c.get(0)).offerToken);
        assertTrue(flow.a);
        assertTrue(flow.d.isEmpty());
        assertTrue(flow.b instanceof EmptyBillingCallback);
    }
}
