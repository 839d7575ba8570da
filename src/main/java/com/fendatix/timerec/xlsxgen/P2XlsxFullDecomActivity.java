/*
 * Fullscreen notice that an xlsx generator is outdated, followed by store link buttons for the
 * apps that may have called it. onCreate reads the caller from the CALLED_BY_PKG extra and shows
 * only the matching app button, or all of them when the extra is missing. The support plugin
 * button always shows. addLinkButton disables a button and adds a check mark once the linked app
 * is installed at or above a minimum version code.
 */
package com.fendatix.timerec.xlsxgen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendatix.plugincommon.PluginCommonActivityFullscreen;
import com.fendatix.timerec.plugin2.R;

import store.StoreLinkClickListener;

public class P2XlsxFullDecomActivity extends PluginCommonActivityFullscreen
{
	public final P2XlsxFullDecomActivity activity = this;
	public LinearLayout mainLayout;
	public static final int defaultIndex;

	/**
	 * Adds the button, an optional installed-version check and then an empty spacer TextView. With
	 * linkPkg null no check runs and the button stays enabled.
	 */
	public final void addLinkButton(String label, String linkPkg, int minVersion, View.OnClickListener oc){
		Button button = new Button(activity);
		button.setText(label);
		button.setOnClickListener(oc);
		mainLayout.addView(button);

		if(linkPkg != null){
			// Stays 0 when the package is not installed, since getPackageInfo then throws and the
			// catch ignores it. 0 is below every minimum used here, so the button stays enabled.
			int installedVersion = 0;
			try {
				PackageManager pm = activity.getPackageManager();
				PackageInfo pi = pm.getPackageInfo(linkPkg, 0);
				// Below API 28 only the int versionCode exists; from 28 on, the long code is cast
				// to int.
				installedVersion = Build.VERSION.SDK_INT < 28 ? pi.versionCode : (int)pi.getLongVersionCode();
			}
			catch(Exception ignored){
			}
			// For example, installed code 77202 against minimum 77202 disables the button, while
			// 77201 leaves it tappable.
			if(installedVersion >= minVersion){
				button.setEnabled(false);
				button.setText(label + " \u2713");
			}
		}

		mainLayout.addView(new TextView(activity));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		final Context context = activity;

		mainLayout = new LinearLayout(context);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		int padding = (int)context.getResources().getDimension(R.dimen.paddingMainActivity);
		mainLayout.setPadding(padding, padding, padding, padding);
		setContentView(mainLayout);

		mainLayout.addView(new TextView(context));

		// text
		TextView textView = new TextView(context);
		textView.setText(R.string.xlsxGenDecom_TextOutdated);
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		textView.setTextSize(20);
		textView.setTextColor(Color.WHITE);
		mainLayout.addView(textView);

		final String calledFromPkg = getIntent().getStringExtra("com.fendatix.timerecording.CALLED_BY_PKG");

		mainLayout.addView(new TextView(context));

		if(calledFromPkg == null || calledFromPkg.equals("com.fendatix.timerecording")){
			addLinkButton(
					context.getString(R.string.xlsxGenDecom_LinkFree),
					"com.fendatix.timerecording",
					77202, // min required code
					new StoreLinkClickListener(activity, 0));
		}

		if(calledFromPkg == null || calledFromPkg.equals("com.fendatix.timerecording.pro")){
			addLinkButton(
					context.getString(R.string.xlsxGenDecom_LinkPro),
					"com.fendatix.timerecording.pro",
					77202, // min required code
					new StoreLinkClickListener(activity, 1));
		}

		// startsWith matches every numbered pkg variant. A null caller passes null as linkPkg, so
		// this button gets no version check.
		if(calledFromPkg == null || calledFromPkg.startsWith("com.fendatix.timerecording.pkg")){
			String multiLabel = context.getString(R.string.xlsxGenDecom_LinkMultiName);
			if(calledFromPkg != null){
				// A caller such as "com.fendatix.timerecording.pkg5" gives the suffix "5". A
				// one-character suffix gets a leading "0", longer ones stay as they are.
				String suffix = calledFromPkg.replace("com.fendatix.timerecording.pkg", "");
				multiLabel += ": Time Rec " + (suffix.length()==1 ? "0" : "") + suffix;
			}
			addLinkButton(
					multiLabel,
					calledFromPkg,
					77202, // min required code
					new StoreLinkClickListener(activity, 2));
		}

		// Added whatever the caller, with a lower minimum than the three app buttons.
		addLinkButton(
				context.getString(R.string.xlsxGenDecom_LinkPluginPA),
				"com.fendatix.timerecording.support",
				77201,  // min required code
				new StoreLinkClickListener(activity, 3));

	}

	public final void openStorePage(String pkg){
		Context context = activity;
		String uri = "https://play.google.com/store/apps/details?id=" + pkg;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(uri));
			intent.setPackage("com.android.vending"); // force open in Google Play
			context.startActivity(intent);
		}
		catch(Exception e){
			Toast.makeText(context, "Cannot open Google Play", Toast.LENGTH_SHORT).show();
		}
	}

	static {
		defaultIndex = 0;
	}
}
