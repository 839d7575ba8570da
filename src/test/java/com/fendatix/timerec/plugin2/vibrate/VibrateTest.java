/*
 * Checks that both entry points, the start activity and the broadcast receiver, make the Vibrator
 * play the same pattern, read back through Robolectric's shadow. The receiver is reached by an
 * ordered broadcast so that the result extras it sets reach a final receiver.
 */
package com.fendatix.timerec.plugin2.vibrate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VibrateTest {

    /**
     * Off and on durations in milliseconds, alternating: no delay, then three 500 ms pulses
     * separated by 800 ms pauses.
     */
    private static final long[] PATTERN = {0, 500, 800, 500, 800, 500};

    @Test
    public void activityVibratesAndFinishes() {
        Activity activity = Robolectric.buildActivity(VibraStartActivity.class).setup().get();
        assertArrayEquals(PATTERN, shadowOf(activity.getSystemService(Vibrator.class)).getPattern());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void receiverAnswersOneAndVibrates() {
        Context context = RuntimeEnvironment.getApplication();
        // One-element array so the anonymous receiver can write the value out.
        int[] result = {0};
        context.sendOrderedBroadcast(new Intent(context, VibrateReceiver.class), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                result[0] = getResultExtras(true).getInt("com.fendatix.timerec.plugin.vibrate.RESULT");
            }
        }, null, 0, null, null);
        // Delivers the broadcast to VibrateReceiver, then to the final receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, result[0]);
        assertArrayEquals(PATTERN, shadowOf(context.getSystemService(Vibrator.class)).getPattern());
    }
}
