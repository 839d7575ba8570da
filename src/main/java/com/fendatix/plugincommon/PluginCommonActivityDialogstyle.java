/*
 * On API 35 and later, the activity attaches a PaddingInsetsListener to its decor view. The
 * listener receives the view's padding as it was before the listener was set.
 */
package com.fendatix.plugincommon;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.android.billingclient.api.a0_2;

import insets.PaddingInsetsListener;

public class PluginCommonActivityDialogstyle extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 35) {
			Window window = getWindow();
			a0_2 win = new a0_2();
			View decorView = window != null ? window.getDecorView() : null;
			win.b = decorView;
			// Inside this branch the flag is true only when there is no decor view, and the
			// listener is then skipped.
			win.a = Build.VERSION.SDK_INT < 35 || decorView == null;
			if (!win.a) {
				// original padding of the decor view: left, top, right, bottom
				View view = (View) win.b;
				// Captured once, before the listener is attached, so it holds the padding the
				// layout itself set.
				int[] padding = new int[4];
				padding[0] = view.getPaddingLeft();
				padding[1] = view.getPaddingTop();
				padding[2] = view.getPaddingRight();
				padding[3] = view.getPaddingBottom();
				view.setOnApplyWindowInsetsListener(new PaddingInsetsListener(win, padding));
			}
		}
	}

}
