package com.fendatix.timerec.plugin2.vibrate;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {
	public static void vibrate(Context context) {
		Vibrator myVib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// Pulses last 500 ms and pauses 800 ms, so the whole pattern runs 3100 ms.
		long short0 = 500;
		long short1 = 800;
		// no initial delay, then three pulses separated by pauses; -1 means no repeat
		long[] vPattern = new long[] {0     , short0, short1, short0, short1, short0};
		myVib.vibrate(vPattern, -1);
	}
}
