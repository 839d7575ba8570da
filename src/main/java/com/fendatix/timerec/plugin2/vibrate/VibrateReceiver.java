/*
 * Broadcast receiver that reports a result to the sender and triggers the shared vibration
 * pattern.
 */
package com.fendatix.timerec.plugin2.vibrate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VibrateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Passing true creates the result extras if absent, so an ordered broadcast's sender gets
		// value 1 back.
		getResultExtras(true).putInt("com.fendatix.timerec.plugin.vibrate.RESULT", 1);
		VibrateUtil.vibrate(context);
	}
}
