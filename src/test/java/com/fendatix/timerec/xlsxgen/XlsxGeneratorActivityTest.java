/*
 * Checks the screen that offers store links for the main app variants and the support plug-in.
 * XlsxGeneratorActivity is expected to hand its intent on to P2XlsxFullDecomActivity and finish.
 * The tests then build that activity directly, with the caller's package in the CALLED_BY_PKG
 * extra, and collect the buttons under its mainLayout in order. They compare the button labels,
 * their enabled states and the store intents their clicks start. Installed packages are registered
 * through the shadow package manager.
 */
package com.fendatix.timerec.xlsxgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.net.Uri;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XlsxGeneratorActivityTest {

    /**
     * Extra naming the calling app's package. Which buttons appear depends on it.
     */
    private static final String CALLER = "com.fendatix.timerecording.CALLED_BY_PKG";
    private static final String APP = "com.fendatix.timerecording";

    @Test
    public void handsCallerOverToStoreButtons() {
        Activity generator = Robolectric.buildActivity(XlsxGeneratorActivity.class,
                new Intent().putExtra(CALLER, APP + ".pro")).setup().get();
        Intent handOver = shadowOf(generator).getNextStartedActivity();
        assertEquals(P2XlsxFullDecomActivity.class.getName(), handOver.getComponent().getClassName());
        assertTrue(generator.isFinishing());

        // Built from the hand-over intent, the screen shows only the Pro button, so the caller
        // extra must travel with that intent.
        P2XlsxFullDecomActivity activity = Robolectric.buildActivity(P2XlsxFullDecomActivity.class, handOver).setup().get();
        assertEquals("[Main app Pro, Support plug-in]", labels(buttons(activity)));
        buttons(activity).get(0).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + APP + ".pro", store.getDataString());
    }

    @Test
    public void decorViewIsPaddedBySystemBars() {
        Activity generator = Robolectric.buildActivity(XlsxGeneratorActivity.class).setup().get();
        View decor = generator.getWindow().getDecorView();
        int left = decor.getPaddingLeft(), top = decor.getPaddingTop();
        int right = decor.getPaddingRight(), bottom = decor.getPaddingBottom();
        // Insets of 1, 2, 3 and 4 for left, top, right and bottom must add to the padding the
        // decor view already had, not replace it.
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(List.of(left + 1, top + 2, right + 3, bottom + 4), List.of(decor.getPaddingLeft(),
                decor.getPaddingTop(), decor.getPaddingRight(), decor.getPaddingBottom()));
    }

    @Test
    public void buttonsFollowTheCaller() {
        // No caller shows all four buttons. A numbered instance package shows only its instance
        // button, with the number padded to two digits (5 becomes 05), next to the support
        // plug-in.
        assertEquals("[Main app, Main app Pro, Main app instance, Support plug-in]", labels(buttons(start(null))));
        assertEquals("[Main app instance: Time Rec 05, Support plug-in]", labels(buttons(start(APP + ".pkg5"))));
        assertEquals("[Main app instance: Time Rec 12, Support plug-in]", labels(buttons(start(APP + ".pkg12"))));
    }

    @Test
    public void installedAtMinimumVersionDisablesButton() {
        // The main app at 77202 and the support plug-in at 77201 count as installed at the
        // required version, so they get a check mark and are disabled. Pro at 77201 gets neither
        // and stays enabled, like the instance button.
        install(APP, 77202);
        install(APP + ".pro", 77201);
        install(APP + ".support", 77201);
        List<Button> buttons = buttons(start(null));
        assertEquals("[Main app \u2713, Main app Pro, Main app instance, Support plug-in \u2713]", labels(buttons));
        assertEquals(List.of(false, true, true, false), List.of(buttons.get(0).isEnabled(),
                buttons.get(1).isEnabled(), buttons.get(2).isEnabled(), buttons.get(3).isEnabled()));
    }

    @Test
    public void eachButtonOpensItsStorePageElseToast() {
        P2XlsxFullDecomActivity activity = start(null);
        List<String> opened = new ArrayList<>();
        // Index 2, the instance button, is left out. Each other button must open the details page
        // whose id is its package.
        for (int i : new int[] {0, 1, 3}) {
            buttons(activity).get(i).performClick();
            opened.add(shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("id"));
        }
        assertEquals(List.of(APP, APP + ".pro", APP + ".support"), opened);

        activity = start(APP + ".pkg5");
        // With checkActivities(true), startActivity throws when nothing resolves the intent, and
        // the click must then show the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        buttons(activity).get(0).performClick();
        assertEquals("Cannot open Google Play", ShadowToast.getTextOfLatestToast());

        // Registering the Play Store for this exact intent lets the same click go through.
        // filterEquals compares action, data, package, component and categories, not extras.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + APP + ".pkg5"))
                .setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, info);
        buttons(activity).get(0).performClick();
        assertTrue(store.filterEquals(shadowOf(activity).getNextStartedActivity()));
    }

    /**
     * A null caller still puts the extra, with a null value.
     */
    private static P2XlsxFullDecomActivity start(String caller) {
        return Robolectric.buildActivity(P2XlsxFullDecomActivity.class, new Intent().putExtra(CALLER, caller)).setup().get();
    }

    /**
     * Registers the package with a long version code, so the screen sees it as installed at that
     * version.
     */
    private static void install(String pkg, long version) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.setLongVersionCode(version);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Only Button children are kept, in child order.
     */
    private static List<Button> buttons(P2XlsxFullDecomActivity activity) {
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < activity.mainLayout.getChildCount(); i++) {
            if (activity.mainLayout.getChildAt(i) instanceof Button) {
                buttons.add((Button) activity.mainLayout.getChildAt(i));
            }
        }
        return buttons;
    }

    /**
     * Labels come back in List.toString form, such as [a, b], and are compared as one string.
     */
    private static String labels(List<Button> buttons) {
        List<String> labels = new ArrayList<>();
        for (Button button : buttons) {
            labels.add(button.getText().toString());
        }
        return labels.toString();
    }
}
