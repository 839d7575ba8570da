/*
 * Opens MultiInstanceUnlockActivity with an OPTIONS extra and checks the hint, the verify and buy
 * buttons, the debug option, and that billing ends on destroy. clearStore resets the static
 * a_2.owned and nextPurchase after each test, so no purchase carries over into the next.
 */
package com.fendatix.timerec.plugin2.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.fendatix.timerec.plugin2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MultiInstanceUnlockActivityTest {

    @After
    public void clearStore() {
        a_2.owned.clear();
        a_2.nextPurchase = null;
    }

    private static ActivityController<MultiInstanceUnlockActivity> open(int options) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiInstanceUnlockActivity.class)
                .putExtra("com.fendatix.timerec.plugin2.billing.OPTIONS", options);
        // setup reaches resume, and by then both buttons are already visible, as the first test
        // asserts.
        return Robolectric.buildActivity(MultiInstanceUnlockActivity.class, intent).setup();
    }

    private static String hint(MultiInstanceUnlockActivity activity) {
        return activity.hintView.getText().toString();
    }

    @Test
    public void opensVerifiesAndEndsBilling() throws Exception {
        ActivityController<MultiInstanceUnlockActivity> controller = open(0);
        MultiInstanceUnlockActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.buyButton.getVisibility());
        assertEquals(View.VISIBLE, activity.verifyButton.getVisibility());
        // Nothing is owned yet, so the hint starts as invalid.
        assertEquals(activity.getString(R.string.multiInstanceUnlock_invalid), hint(activity));

        a_2.owned.add(new Purchase("{\"productId\":\"unlock_multi_01\"}"));
        activity.verifyButton.performClick();
        // idle runs the work queued on the main looper, so the hint is read only after verify's
        // messages are handled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.multiInstanceUnlock_valid), hint(activity));

        a_2 client = activity.licenseClient.billingClient;
        controller.destroy();
        // Destroying the activity must end the billing connection.
        assertFalse(client.connected);
    }

    @Test
    public void debugOptionClearsTouchDate() {
        MultiInstanceUnlockPrefs.touch(RuntimeEnvironment.getApplication());
        // Option 1 adds (D1) to the title and removes the TOUCHDATE set just before, so the hint
        // reads invalid.
        MultiInstanceUnlockActivity activity = open(1).get();
        assertTrue(activity.getTitle().toString().endsWith(" (D1)"));
        assertFalse(MultiInstanceUnlockPrefs.getPrefs(activity).contains("TOUCHDATE"));
        assertEquals(activity.getString(R.string.multiInstanceUnlock_invalid), hint(activity));
    }

    @Test
    public void buyLaunchesFlowAndAcknowledgesPurchase() throws Exception {
        MultiInstanceUnlockActivity activity = open(0).get();
        a_2 client = activity.licenseClient.billingClient;
        activity.buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first Buy launches a flow for unlock_multi_01. With nextPurchase null nothing is
        // bought, so the screen stays open and the licence stays invalid.
        assertEquals("unlock_multi_01", ((b_2) client.launched.c.get(0)).a.productId);
        assertFalse(activity.isFinishing());
        assertFalse(MultiInstanceUnlockPrefs.hasValidLicense(activity));

        // With nextPurchase set, the second Buy yields an unacknowledged purchase. Its token t1 is
        // acknowledged and the licence recorded. The screen then finishes through the
        // activityHolder that Buy set.
        a_2.nextPurchase = new Purchase("{\"productId\":\"unlock_multi_01\",\"acknowledged\":false,\"purchaseToken\":\"t1\"}");
        activity.buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("t1", client.acknowledged);
        assertTrue(MultiInstanceUnlockPrefs.hasValidLicense(activity));
        assertTrue(activity.isFinishing());
    }
}
