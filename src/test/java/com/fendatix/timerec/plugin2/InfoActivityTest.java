/*
 * Finds the InfoLinkSpans over two phrases in InfoActivity's text and clicks them. One must open a
 * web page with ACTION_VIEW and the other this package's app details settings. Once no activity
 * can take an intent, each span must show its own Toast instead.
 */
package com.fendatix.timerec.plugin2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.listeners.InfoLinkSpan;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void linksOpenWebPageAndAppDetailsElseToast() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The text view is taken as the first child of the first child under android.R.id.content,
        // so this breaks if the layout gains a wrapper or its views are reordered.
        TextView textView = (TextView) ((FrameLayout) content.getChildAt(0)).getChildAt(0);
        Spanned text = (Spanned) textView.getText();
        InfoLinkSpan web = link(text, "multiple instances");
        InfoLinkSpan details = link(text, "app details");

        web.onClick(textView);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://vendor.example/timerecording/kb001_multi_instances/", intent.getDataString());
        details.onClick(textView);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        // Details use the package scheme with the app's own package name.
        assertEquals("package:com.fendatix.timerec.plugin2", intent.getDataString());

        // checkActivities(true) makes startActivity throw for intents that no activity resolves,
        // which drives the spans into their Toast branch.
        shadowOf(activity.getApplication()).checkActivities(true);
        web.onClick(textView);
        // Each span has its own failure text, so both toasts are checked separately.
        assertEquals("Cannot open web browser", ShadowToast.getTextOfLatestToast());
        details.onClick(textView);
        assertEquals("Cannot open app details", ShadowToast.getTextOfLatestToast());
    }

    private static InfoLinkSpan link(Spanned text, String word) {
        // The word must occur in the text. The first InfoLinkSpan over its range is used.
        int start = text.toString().indexOf(word);
        return text.getSpans(start, start + word.length(), InfoLinkSpan.class)[0];
    }
}
