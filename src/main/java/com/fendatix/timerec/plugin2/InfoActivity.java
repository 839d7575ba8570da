/*
 * Shows one large, padded text in which two phrases can be tapped. onCreate fills the main
 * string's placeholders with two token strings, then finds each token in the result and covers it
 * with an InfoLinkSpan numbered 0 or 1. LinkMovementMethod makes the TextView pass taps to those
 * spans.
 */
package com.fendatix.timerec.plugin2;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendatix.plugincommon.PluginCommonActivityFullscreen;

import app.ui.listeners.InfoLinkSpan;

public class InfoActivity extends PluginCommonActivityFullscreen
{
	public final InfoActivity activity = this;
	public String text;
	public SpannableStringBuilder spannedText;

	@Override
	public final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	
		final Context context = activity;

		final String multiInstanceToken = context.getString(R.string.infoActivity_token_multiInstance);
		final String uninstallToken = context.getString(R.string.infoActivity_token_uninstall);
		
		text = context.getString(R.string.infoActivity_main)
			.replace("{multiInstance}", multiInstanceToken)
			.replace("{uninstall}", uninstallToken);

		final InfoLinkSpan multiInstanceSpan = new InfoLinkSpan(this, 0);
		final InfoLinkSpan uninstallSpan = new InfoLinkSpan(this, 1);

		spannedText = new SpannableStringBuilder(text);
		
		// indexOf finds the first occurrence, so the main string must carry the matching
		// placeholder; otherwise i is -1 and setSpan gets an invalid range.
		int i = text.indexOf(multiInstanceToken);
		spannedText.setSpan(multiInstanceSpan, i, i + multiInstanceToken.length(), 0);
		i = text.indexOf(uninstallToken);
		spannedText.setSpan(uninstallSpan, i, i + uninstallToken.length(), 0);

		TextView textView = new TextView(context);
		textView.setText(spannedText);
		textView.setTextSize(22f);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		
		// Padding is given in dp and converted to pixels: at density 2.0 the 10 dp sides become 20
		// px and the 24 dp top becomes 48 px.
		float density = context.getResources().getDisplayMetrics().density;
		textView.setPadding((int)(10f * density), (int)(24f * density), (int)(10f * density),  0);
		
		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.addView(textView);
		setContentView(frameLayout);
	}

}
