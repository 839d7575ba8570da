/*
 * Screen for buying or verifying the multi instance license, built from a layout resource. Both
 * buttons start invisible and the hint view is kept in a field. A LicenseClient check starts at
 * once, with a MessageHandler on this thread's looper as its callback. onDestroy calls b() on the
 * client's billingClient.
 */
package com.fendatix.timerec.plugin2.billing;

import callback.ActivityHolder;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.a_2;
import com.fendatix.plugincommon.PluginCommonActivityFullscreen;
import com.fendatix.timerec.plugin2.R;

import handlers.MessageHandler;

import billing.log.LicenseClient;

import app.billing.BillingClickListener;

/**
 * Main UI to purchase / verify the multi instance license.
 */
public class MultiInstanceUnlockActivity extends PluginCommonActivityFullscreen
{

	public final MultiInstanceUnlockActivity activity = this;
	public final MultiInstanceUnlockActivity context = this;

	public boolean debugMode;
	public Button buyButton;
	public Button verifyButton;
	public TextView hintView;
	public LicenseClient licenseClient;

	@Override
	public final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_instance_unlock_activity);

		int options = 0;
		if(getIntent() != null){
			options = getIntent().getIntExtra("com.fendatix.timerec.plugin2.billing.OPTIONS", 0);
		}
		// Bit 1 of the OPTIONS extra turns on debug mode: options 3 sets it and options 2 does
		// not. Debug mode removes TOUCHDATE from the "blprefs" preferences and appends " (D1)" to
		// the title.
		this.debugMode = (options & 1) == 1;
		if(debugMode){
			getSharedPreferences("blprefs", 0).edit().remove("TOUCHDATE").apply();
			setTitle(getTitle() + " (D1)");
		}

		// onCreate runs on the UI thread, so this is the main looper and the handler's messages
		// are processed there.
		MessageHandler messageHandler = new MessageHandler(this, Looper.myLooper());

		ActivityHolder pingUnlock = new ActivityHolder(26, activity);

		// listener (buy/verify)
		buyButton = (Button)findViewById(R.id.multiInstanceUnlockBuyButton);
		buyButton.setVisibility(View.INVISIBLE);

		buyButton.setOnClickListener(
				new BillingClickListener(this, pingUnlock, 0));

		verifyButton = (Button)findViewById(R.id.multiInstanceUnlockVerifyButton);
		verifyButton.setVisibility(View.INVISIBLE);
		verifyButton.setOnClickListener(
				new BillingClickListener(this, messageHandler, 1));

		hintView = (TextView)findViewById(R.id.multiInstanceUnlockHint);
		licenseClient = new LicenseClient(context);

		licenseClient.checkLicense(new ActivityHolder(27, messageHandler));
	}

	@Override
	public final void onDestroy(){
		if(licenseClient != null){
			a_2 client = (a_2)licenseClient.billingClient;
			if(client != null){
				// Any exception from b() is swallowed so super.onDestroy() still runs.
				try {
					client.b();
				}
				catch(Exception ignore){}
			}
		}
		super.onDestroy();
	}
}
