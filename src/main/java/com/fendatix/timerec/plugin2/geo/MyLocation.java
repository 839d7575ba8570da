/*
 * Delivers one location to a LocationResult. getLocation listens to each enabled provider in
 * PROVIDERS and posts lastKnown on the main-thread handler, after WAIT_MS if any provider listens
 * and at once if none does. Whichever path comes first, a live fix or the fallback, goes through
 * deliver. The done flag lets only the first through, and deliver cancels the other path. The
 * result is null when no provider has a last known fix. done is never reset, so one instance
 * serves one request.
 */
package com.fendatix.timerec.plugin2.geo;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * first fix from GPS or network, else the last known location after a short wait
 */
public class MyLocation {

	private final static long WAIT_MS = 10000L;
	private final static String[] PROVIDERS = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

	public interface LocationResult {
		void gotLocation(Location location);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationManager lm;
	private LocationResult locationResult;
	private boolean done = false;

	private final LocationListener listener = new LocationListener() {
		public void onLocationChanged(Location location) {
			deliver(location);
		}
		public void onProviderDisabled(String provider) {
		}
		public void onProviderEnabled(String provider) {
		}
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	private final Runnable lastKnown = new Runnable() {
		public void run() {
			Location location = null;
			for (String provider : PROVIDERS) {
				try {
					// GPS is tried first. The null check keeps the first fix found, and a provider
					// that throws is skipped.
					if (location==null) {
						location = lm.getLastKnownLocation(provider);
					}
				} catch (Throwable t) {
				}
			}
			deliver(location);
		}
	};

	public void getLocation(Context context, LocationResult result) {
		locationResult = result;
		lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean listening = false;
		for (String provider : PROVIDERS) {
			try {
				if (lm.isProviderEnabled(provider)) {
					// Updates are delivered on the main looper, the same thread as the handler, so
					// done needs no locking.
					lm.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
					listening = true;
				}
			} catch (Throwable t) {
				// no permission or no such provider
			}
		}
		// With nothing listening, the fallback still goes through the queue, so the result is
		// never called from inside getLocation.
		handler.postDelayed(lastKnown, listening ? WAIT_MS : 0);
	}

	private void deliver(Location location) {
		if (done) {
			return;
		}
		done = true;
		// Both the pending fallback and the listener are removed, so neither path can call back a
		// second time.
		handler.removeCallbacks(lastKnown);
		lm.removeUpdates(listener);
		locationResult.gotLocation(location);
	}
}
