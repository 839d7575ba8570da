/*
 * Handles the developer main screen's buttons, choosing its action from the code given at
 * construction.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.fendatix.timerec.geopicker.MapsMarkerActivity;
import com.fendatix.timerec.plugin2.DevMainActivity;
import com.fendatix.timerec.plugin2.billing.MultiInstanceUnlockActivity;
import com.fendatix.timerec.xlsxgen.P2XlsxFullDecomActivity;

public final class DevMainClickListener implements View.OnClickListener {

    /**
     * Action 0 opens the multi-instance unlock screen, 1 the map marker screen and 2 the XLSX
     * screen; any other value finishes the activity.
     */
    public final int action;
    public final DevMainActivity activity;

    public DevMainClickListener(DevMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                // The Intent takes the activity's own activity field as its context.
                activity.startActivity(new Intent(activity.activity, MultiInstanceUnlockActivity.class));
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity.activity, MapsMarkerActivity.class));
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity.activity, P2XlsxFullDecomActivity.class));
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }

}
