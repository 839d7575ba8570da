/*
 * Invisible activity that triggers the shared vibration pattern when launched, then finishes at
 * once without showing any screen.
 */
package com.fendatix.timerec.plugin2.vibrate;

import android.app.Activity;
import android.os.Bundle;

public class VibraStartActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setVisible(false);
		VibrateUtil.vibrate(this);
		finish();
	}
}
