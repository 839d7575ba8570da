/*
 * Activity whose content view gets fitsSystemWindows on API 35 and later, whichever setContentView
 * overload is used.
 */
package com.fendatix.plugincommon;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

public class PluginCommonActivityFullscreen extends Activity {

	@Override
	public final void setContentView(int layoutResID) {
		// Inflating with no parent sends the layout-ID overload through the View overload, which
		// is where the flag is set.
		setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		if (view != null && Build.VERSION.SDK_INT >= 35) {
			view.setFitsSystemWindows(true);
		}
	}

}
