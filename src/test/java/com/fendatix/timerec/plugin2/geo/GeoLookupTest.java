/*
 * Drives the geo lookup activity and worker under Robolectric, with the platform Geocoder replaced
 * by a shadow that returns a fixed address list or throws. The activity tests start it with or
 * without a calling package and feed it a simulated GPS fix. They wait for it to finish, then read
 * the string arrays it returns under the RESULT and TOKENS extras. The worker tests call
 * toStringShort directly, and doLookup through a latch-backed callback. reset() runs before each
 * test because the shadow's fields are static and would otherwise carry addresses or the failure
 * flag into the next test.
 */
package com.fendatix.timerec.plugin2.geo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.fendatix.timerec.plugin2.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeoLookupTest.GeocoderShadow.class)
public class GeoLookupTest {

	/**
	 * Result extras are keyed by this prefix plus RESULT or TOKENS.
	 */
	private static final String PREFIX = "com.fendatix.timerec.plugin2.geo.GeoLookupActivity.";
	/**
	 * Text expected for location()'s coordinates: it follows the short addresses in RESULT, or
	 * stands in front of the error when the geocoder fails.
	 */
	private static final String DEGREES = "48.2085, 16.3721";

	/** every Geocoder answers with these addresses, or fails */
	@Implements(Geocoder.class)
	public static class GeocoderShadow {
		/**
		 * Static, so every Geocoder instance sees the same list and flag.
		 */
		static List<Address> addresses = new ArrayList<>();
		static boolean fail;

		@Implementation
		protected List<Address> getFromLocation(double lat, double lng, int max) throws IOException {
			if (fail) {
				throw new IOException("geocoder down");
			}
			return addresses;
		}
	}

	@Before
	public void reset() {
		GeocoderShadow.addresses = new ArrayList<>();
		GeocoderShadow.fail = false;
	}

	/**
	 * Address lines go to indexes 0, 1, … in argument order. A null locality or admin area stays
	 * null.
	 */
	private static Address address(String locality, String adminArea, String... lines) {
		Address a = new Address(Locale.US);
		a.setLocality(locality);
		a.setAdminArea(adminArea);
		for (int i = 0; i < lines.length; i++) {
			a.setAddressLine(i, lines[i]);
		}
		return a;
	}

	private static Location location() {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(48.2085);
		location.setLongitude(16.3721);
		return location;
	}

	/**
	 * The calling activity is set before setup() runs the activity's creation, so it is in place
	 * when the caller is checked. With null, no caller is set at all.
	 */
	private static Activity start(String callerPackage) {
		ActivityController<GeoLookupActivity> controller = Robolectric.buildActivity(GeoLookupActivity.class, new Intent());
		if (callerPackage != null) {
			shadowOf(controller.get()).setCallingActivity(new ComponentName(callerPackage, callerPackage + ".Main"));
		}
		return controller.setup().get();
	}

	/**
	 * Expects RESULT_OK even for a refused caller, then reads the string array under PREFIX + key.
	 */
	private static String[] result(Activity activity, String key) {
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		return shadowOf(activity).getResultIntent().getStringArrayExtra(PREFIX + key);
	}

	@Test
	public void looksUpTheAddressForAnAllowedCaller() throws Exception {
		LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		GeocoderShadow.addresses.add(address("Vienna", "W", "Stephansplatz 1", "1010 Vienna"));
		GeocoderShadow.addresses.add(address(null, null, "Stephansplatz 3"));

		Activity activity = start("com.fendatix.timerecording.free");
		TextView body = activity.findViewById(R.id.geoLookupBody);
		// Right after setup, before any fix arrives, the body shows the waiting text.
		assertEquals("Getting the location…", body.getText().toString());

		shadowOf(lm).simulateLocation(location());
		// Idling delivers the simulated fix. Finishing can come later than this idle, so the loop
		// polls every 50 ms, up to 600 times (30 seconds).
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 600 && !activity.isFinishing(); i++) {
			Thread.sleep(50);
		}
		// Runs anything posted back to the main thread before the text and results are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Looking up the address", body.getText().toString());
		assertTrue(activity.isFinishing());
		// The second address has no locality, so its short form is only its line. TOKENS lists
		// both first lines ahead of the first address's second line.
		assertArrayEquals(new String[] { "Stephansplatz 1, Vienna W", "Stephansplatz 3", DEGREES }, result(activity, "RESULT"));
		assertArrayEquals(new String[] { "Stephansplatz 1", "Stephansplatz 3", "1010 Vienna" }, result(activity, "TOKENS"));
	}

	@Test
	public void refusesCallersOutsideTheAllowedPackages() {
		// The last name starts like an allowed package but lacks the dot after the prefix, and it
		// must still be refused.
		for (String caller : new String[] { null, "com.example.other", "com.fendatix.timerecordingfake" }) {
			Activity activity = start(caller);
			assertTrue(activity.isFinishing());
			assertArrayEquals(new String[] { "Not authorised" }, result(activity, "RESULT"));
		}
	}

	@Test
	public void shortFormOfAnAddress() {
		// With a locality and no lines, only the locality shows. With no locality and no lines,
		// -no addr- shows. A first line gives "line, locality admin", and an empty locality leaves
		// just the line.
		assertEquals("Vienna", GeoLookupWorker.toStringShort(address("Vienna", "W")));
		assertEquals("-no addr-", GeoLookupWorker.toStringShort(address(null, "W")));
		assertEquals("Stephansplatz 1, Vienna W", GeoLookupWorker.toStringShort(address("Vienna", "W", "Stephansplatz 1")));
		assertEquals("Stephansplatz 1", GeoLookupWorker.toStringShort(address("", "Vienna", "Stephansplatz 1")));
	}

	/**
	 * The callback gathers the short addresses and releases the latch. The 30-second await fails
	 * the test if lookupDone never comes.
	 */
	private static List<String> lookup(Location location) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		List<String> found = new ArrayList<>();
		GeoLookupWorker.doLookup(RuntimeEnvironment.getApplication(), location, new GeoLookupWorker.GeoLookupResult() {
			public void lookupDone(GeoLookupWorker.Result result) {
				found.addAll(result.shortAddress);
				done.countDown();
			}
			public void updateMainProgress(String showText) {
			}
		});
		assertTrue(done.await(30, TimeUnit.SECONDS));
		return found;
	}

	@Test
	public void lookupWithoutAddressesLocationOrGeocoder() throws Exception {
		// No addresses gives -unknown-, and a null location gives the no-data text. A failing
		// geocoder gives the coordinates, then the exception's text.
		assertEquals(List.of("-unknown-"), lookup(location()));
		assertEquals(List.of("No location data"), lookup(null));
		GeocoderShadow.fail = true;
		assertEquals(List.of(DEGREES, "Error: java.io.IOException: geocoder down"), lookup(location()));
	}
}
