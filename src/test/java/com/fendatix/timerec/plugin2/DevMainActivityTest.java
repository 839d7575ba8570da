/*
 * Opens DevMainActivity and clicks each button in mainLayout in turn. It checks each label and,
 * for the first three buttons, which activity is started. It then checks that the last button,
 * Close, finishes the activity.
 */
package com.fendatix.timerec.plugin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.LinearLayout;

import com.fendatix.timerec.geopicker.MapsMarkerActivity;
import com.fendatix.timerec.plugin2.billing.MultiInstanceUnlockActivity;
import com.fendatix.timerec.xlsxgen.P2XlsxFullDecomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevMainActivityTest {

    @Test
    public void buttonsOpenTheirScreensAndCloseFinishes() {
        DevMainActivity activity = Robolectric.buildActivity(DevMainActivity.class).setup().get();
        LinearLayout layout = activity.mainLayout;
        String[] labels = {"Multi Instance Unlock Activity", "Maps Marker Activity", "Xlsx Full Decom", "Close"};
        Class<?>[] screens = {MultiInstanceUnlockActivity.class, MapsMarkerActivity.class, P2XlsxFullDecomActivity.class};
        for (int i = 0; i < 4; i++) {
            // a spacer before the first button and after each one
            Button button = (Button) layout.getChildAt(1 + 2 * i);
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
            if (i < 3) {
                // getNextStartedActivity removes each intent from the queue, so every click is
                // matched with its own intent.
                assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // This is checked only after the loop, so it covers the Close click. The earlier clicks
        // are not checked for finishing.
        assertTrue(activity.isFinishing());
    }
}
