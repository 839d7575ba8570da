/*
 * Builds a plain vertical menu of four buttons in code, without a layout resource. Each button
 * gets a DevMainClickListener holding this activity and an index from 0 to 3, in on-screen order;
 * what each index does is left to that listener.
 */
package com.fendatix.timerec.plugin2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.plugincommon.PluginCommonActivityFullscreen;

import app.ui.listeners.DevMainClickListener;

public class DevMainActivity extends PluginCommonActivityFullscreen
{
	public final DevMainActivity activity = this;
	public LinearLayout mainLayout;
	public static final int defaultIndex;

	/**
	 * Appends the button and then an empty TextView, so every button is followed by a blank spacer
	 * row. mainLayout must already exist, which onCreate ensures before the first call.
	 */
	public final void addMenuButton(String label, View.OnClickListener oc){
		Button button = new Button(activity);
		button.setText(label);
		button.setOnClickListener(oc);
		mainLayout.addView(button);
		mainLayout.addView(new TextView(activity));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		mainLayout = new LinearLayout(activity);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		setContentView(mainLayout);

		mainLayout.addView(new TextView(activity));

		addMenuButton(
				"Multi Instance Unlock Activity",
				new DevMainClickListener(this, 0));

		addMenuButton(
				"Maps Marker Activity",
				new DevMainClickListener(this, 1));

		addMenuButton(
				"Xlsx Full Decom",
				new DevMainClickListener(this, 2));

		addMenuButton(
				"Close",
				new DevMainClickListener(this, 3));
	}

	static {
		defaultIndex = 0;
	}
}
