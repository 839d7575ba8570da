/*
 * Exercises three routes of the licence check: the two broadcast receivers, the worker and the
 * foreground service. They all read the static a_2.owned, which clearStore empties after each
 * test.
 */
package com.fendatix.timerec.plugin2.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.work.WorkerParameters;

import app.workflow.Success;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import work.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class MultiInstanceLicenseCheckTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearStore() {
        // owned is static, so without this a purchase added in one test would make later tests see
        // a valid licence.
        a_2.owned.clear();
    }

    @Test
    public void broadcastsAnswerValidityAndStartTheWorker() throws Exception {
        BroadcastReceiver[] receivers = {new MultiInstanceLicenseBroadcast(), new MultiInstanceLicenseBroadcast240()};
        String[] keys = {MultiInstanceLicenseBroadcast.class.getName() + ".RESULT", "Broadcast240.RESULT"};
        // no TOUCHDATE, a fresh one, one older than the grace time; the worker, unpaid, changes none
        long[] touchDates = {0, System.currentTimeMillis(), System.currentTimeMillis() - 6L * 24 * 60 * 60 * 1000};
        // Each of the two receivers runs against each of the three TOUCHDATE states, six runs in
        // all.
        for (int i = 0; i < 2; i++) {
            for (int t = 0; t < 3; t++) {
                // The prefs are cleared so that for t 0 no TOUCHDATE exists at all.
                MultiInstanceUnlockPrefs.getPrefs(app).edit().clear().commit();
                if (t > 0) {
                    MultiInstanceUnlockPrefs.getPrefs(app).edit().putLong("TOUCHDATE", touchDates[t]).commit();
                }
                // Resetting to null makes the join below fail unless this receive started a new
                // thread.
                WorkScheduler.thread = null;
                // Gives the receiver a PendingResult marked as ordered, so it can write result
                // extras outside a real broadcast.
                receivers[i].setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
                receivers[i].onReceive(app, new Intent());
                // Only the fresh TOUCHDATE (t 1) answers true. Both the missing date and the one
                // six days old answer false, under each receiver's own key.
                assertEquals(t == 1, receivers[i].getResultExtras(true).getBoolean(keys[i]));
                // Waits for the worker thread, so its work is over before the prefs are cleared
                // for the next run.
                WorkScheduler.thread.join();
            }
        }
    }

    @Test
    public void workerSucceedsAndRefreshesTouchDateWhenOwned() throws Exception {
        MultiInstanceLicenseWorkManager$CheckLicenseWorker worker = new MultiInstanceLicenseWorkManager$CheckLicenseWorker(app, new WorkerParameters());
        // doWork succeeds even when nothing is owned, and the licence stays invalid.
        assertEquals(new Success(), worker.doWork());
        assertFalse(MultiInstanceUnlockPrefs.hasValidLicense(app));
        // Once owned holds a purchase listing unlock_multi_01 in productIds, the same worker
        // refreshes TOUCHDATE.
        a_2.owned.add(new Purchase("{\"productIds\":[\"unlock_multi_01\"]}"));
        assertEquals(new Success(), worker.doWork());
        assertTrue(MultiInstanceUnlockPrefs.hasValidLicense(app));
    }

    @Test
    public void servicePostsNotificationChecksAndStops() throws Exception {
        a_2.owned.add(new Purchase("{\"productId\":\"unlock_multi_01\"}"));
        // startCommand runs onStartCommand with flags 0 and start id 1.
        MultiInstanceLicenseService service = Robolectric.buildService(MultiInstanceLicenseService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("licenseCheck", notification.getChannelId());
        // The service goes to the foreground with notification id 4 on the licenseCheck channel
        // before it records the unlock and stops itself.
        assertEquals(4, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(MultiInstanceUnlockPrefs.hasValidLicense(app));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
