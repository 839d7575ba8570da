/*
 * Runs on the looper passed in and touches the activity's buyButton, verifyButton and hintView, so
 * these fields must be set before the first message arrives. Any message other than what 0 is
 * ignored.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.fendatix.timerec.plugin2.R;
import com.fendatix.timerec.plugin2.billing.MultiInstanceUnlockActivity;
import com.fendatix.timerec.plugin2.billing.MultiInstanceUnlockPrefs;

/**
 * On message 0 the unlock screen shows both buttons and its hint tells whether the licence is
 * valid.
 */
public final class MessageHandler extends Handler {

    public final MultiInstanceUnlockActivity activity;

    public MessageHandler(MultiInstanceUnlockActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            activity.buyButton.setVisibility(View.VISIBLE);
            activity.verifyButton.setVisibility(View.VISIBLE);
            // The licence is read when the message is handled, not when the handler is made.
            activity.hintView.setText(MultiInstanceUnlockPrefs.hasValidLicense(activity)
                    ? R.string.multiInstanceUnlock_valid : R.string.multiInstanceUnlock_invalid);
        }
    }
}
