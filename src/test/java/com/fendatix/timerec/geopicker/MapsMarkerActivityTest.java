/*
 * Starts MapsMarkerActivity with or without start coordinates and inspects its map through the
 * fragment's StandInMap, reading its markers, camera and calls. The tests cover the first marker
 * and camera position, moving the marker by a map click, and the results of Done and Cancel. They
 * also cover falling back to the start position, deferred map loading, the forwarded lifecycle
 * calls and the options menu.
 */
package com.fendatix.timerec.geopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;

import com.fendatix.timerec.plugin2.R;
import com.google.android.gms.maps.StandInMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import maps.MapFragmentDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MapsMarkerActivityTest {

    /**
     * These keys carry both the incoming start coordinates and the returned result, so the
     * activity must use the same strings in both directions.
     */
    private static final String LAT = "com.fendatix.timerecordig.plugin2.DEFAULT_LAT";
    private static final String LNG = "com.fendatix.timerecordig.plugin2.DEFAULT_LNG";

    private static ActivityController<MapsMarkerActivity> start(boolean extras) {
        Intent intent = new Intent();
        if (extras) {
            // 48.2, 16.37 is the start position that the later assertions expect.
            intent.putExtra(LAT, 48.2).putExtra(LNG, 16.37);
        }
        // setup brings the activity to resumed, so the map is created and loaded before a test
        // reads it.
        return Robolectric.buildActivity(MapsMarkerActivity.class, intent).setup();
    }

    private static SupportMapFragment fragment(Activity activity) {
        return (SupportMapFragment) activity.getFragmentManager().findFragmentById(R.id.map);
    }

    private static StandInMap.FragmentBinder binder(Activity activity) {
        // Reaches the map by going from lifecycle.delegate, a MapFragmentDelegate, to its own
        // delegate's binder. A null lifecycle.delegate therefore fails here.
        return (StandInMap.FragmentBinder) ((MapFragmentDelegate) fragment(activity).lifecycle.delegate).delegate.asBinder();
    }

    private static void assertAt(double lat, double lng, LatLng position) {
        // A delta of 0 requires the exact double values to come back.
        assertEquals(lat, position.latitude, 0);
        assertEquals(lng, position.longitude, 0);
    }

    @Test
    public void marksTheGivenPositionAndCentresOnIt() {
        StandInMap map = binder(start(true).get()).map;
        assertEquals(1, map.markers.size());
        assertAt(48.2, 16.37, map.markers.get(0).position);
        assertAt(48.2, 16.37, map.camera.target);
        // The camera starts centred on the marker at zoom 17.
        assertEquals(17f, map.camera.zoom, 0);
    }

    @Test
    public void clickMovesTheMarkerAndDoneReturnsIt() throws Exception {
        MapsMarkerActivity activity = start(true).get();
        binder(activity).map.click(new LatLng(47.07, 15.44));
        // After the click, the first marker sits at the clicked point.
        assertAt(47.07, 15.44, binder(activity).map.markers.get(0).position);

        // Menu item id 1 is Done. It must return RESULT_OK with the marker's coordinates under the
        // same keys and finish the activity.
        shadowOf(activity).clickMenuItem(1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(47.07, result.getDoubleExtra(LAT, 0), 0);
        assertEquals(15.44, result.getDoubleExtra(LNG, 0), 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noExtrasGiveTheDefaultAndCancelReturnsNothing() {
        MapsMarkerActivity activity = start(false).get();
        // Without extras, the marker starts at the activity's default position.
        assertAt(-33.852, 151.211, binder(activity).map.markers.get(0).position);

        // Menu item id 2 is Cancel. It gives RESULT_CANCELED with no result intent, and the
        // activity still finishes.
        shadowOf(activity).clickMenuItem(2);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneBeforeTheMarkerReturnsTheStartPosition() {
        MapsMarkerActivity activity = start(true).get();
        // With marker null, Done falls back to the start coordinates instead of failing.
        activity.marker = null;
        shadowOf(activity).clickMenuItem(1);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(48.2, result.getDoubleExtra(LAT, 0), 0);
        assertEquals(16.37, result.getDoubleExtra(LNG, 0), 0);
    }

    @Test
    public void loadMapWaitsUntilTheMapIsCreated() {
        ActivityController<MapsMarkerActivity> controller = start(true);
        MapsMarkerActivity activity = controller.get();
        SupportMapFragment fragment = fragment(activity);
        // Clearing the delegate makes the map look not yet created, so loadMap must queue the
        // activity as a pending callback rather than load at once.
        fragment.lifecycle.delegate = null;
        activity.loadMap();
        assertEquals(List.of(activity), fragment.lifecycle.pendingCallbacks);

        controller.pause();
        // After pause, the queue is empty and the map holds the marker, so the queued callback ran
        // once the map existed.
        assertTrue(fragment.lifecycle.pendingCallbacks.isEmpty());
        assertAt(48.2, 16.37, binder(activity).map.markers.get(0).position);
    }

    @Test
    public void lifecycleReachesTheMapDelegate() {
        ActivityController<MapsMarkerActivity> controller = start(true);
        StandInMap.FragmentBinder binder = binder(controller.get());
        controller.pause().stop().saveInstanceState(new Bundle()).destroy();
        // The binder must receive the lifecycle calls in exactly this order, from setup through
        // destroy. Changing how the activity forwards its lifecycle changes this list.
        assertEquals(List.of(2, 3, 4, 12, 5, 7, 6, 8, 10, 15), binder.calls);
    }

    @Test
    public void menuAndActionBarColour() {
        MapsMarkerActivity activity = start(true).get();
        RoboMenu menu = new RoboMenu(activity);
        // onCreateOptionsMenu must return true. Cancel (id 2) is added before Done (id 1).
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(2, menu.getItem(0).getItemId());
        assertEquals(1, menu.getItem(1).getItemId());
        for (int i = 0; i < 2; i++) {
            MenuItem item = menu.getItem(i);
            Spanned title = (Spanned) item.getTitle();
            // Each title is padded with three spaces on each side and is bold over its full
            // length.
            assertEquals(i == 0 ? "   Cancel   " : "   Done   ", title.toString());
            StyleSpan bold = title.getSpans(0, title.length(), StyleSpan.class)[0];
            assertEquals(Typeface.BOLD, bold.getStyle());
            assertEquals(title.length(), title.getSpanEnd(bold) - title.getSpanStart(bold));
        }

        // The colour is read from private framework fields through reflection, so this check
        // depends on those field names.
        Object container = ReflectionHelpers.getField(activity.getActionBar(), "mContainerView");
        ColorDrawable background = ReflectionHelpers.getField(container, "mBackground");
        assertEquals(0x661565C0, background.getColor());
    }
}
