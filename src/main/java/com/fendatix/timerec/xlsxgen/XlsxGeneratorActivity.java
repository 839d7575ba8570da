/*
 * Dialog-style entry point that shows nothing itself. It forwards the caller package extra, even
 * when that is null, to P2XlsxFullDecomActivity and finishes at once.
 */
package com.fendatix.timerec.xlsxgen;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.fendatix.plugincommon.PluginCommonActivityDialogstyle;

public class XlsxGeneratorActivity extends PluginCommonActivityDialogstyle
{
	@Override
	public final void onCreate(Bundle savedInstanceState){
		// Must come before super.onCreate, since window features can only be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// hand over to fullscreen activity
		String calledFromPackage = getIntent().getStringExtra("com.fendatix.timerecording.CALLED_BY_PKG");
		Intent intent = new Intent(this, P2XlsxFullDecomActivity.class);
		intent.putExtra("com.fendatix.timerecording.CALLED_BY_PKG", calledFromPackage);
		startActivity(intent);
		finish();
	}

}
