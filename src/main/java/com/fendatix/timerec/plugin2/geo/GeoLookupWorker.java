/*
 * Reverse geocodes a Location on a background thread and reports a Result of display lines plus
 * address-line tokens. doLookup starts a thread that calls getAddresses. getAddresses retries
 * getAddressesImpl up to five times on IOException, sending progress updates, and otherwise falls
 * back to the coordinates plus error text. getAddressesImpl tries the platform Geocoder first and
 * turns to the JSON web service when the Geocoder throws IOException. A successful result gets the
 * coordinates in degrees appended.
 */
package com.fendatix.timerec.plugin2.geo;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.fendatix.timerec.plugin2.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeoLookupWorker {

	private final static String ERROR_PREFIX = "Error:";

	/**
	 * Upper limit on the addresses requested from either service.
	 */
	private final static int MAX_RESULT_SIZE = 6;
	private final static int MAX_LOOKUP_TRIES = 5;
	private final static long ERROR_SLEEP_MS = 150L;

	public interface GeoLookupResult {
		void lookupDone(Result result);
		void updateMainProgress(String showText);
	}

	private static boolean isSet(String s) {
		return s!=null && s.length()>0;
	}

	/**
	 * Gives the coordinates in decimal degrees as "lat, long"; any conversion failure yields null,
	 * which callers check.
	 */
	private static String formatAsDegree(Location location) {
		String degree = null;
		try {
			String strLat = Location.convert(location.getLatitude(),Location.FORMAT_DEGREES);
			String strLong = Location.convert(location.getLongitude(), Location.FORMAT_DEGREES);
			degree = strLat + ", " + strLong;
		} catch (Throwable t) {
		}
		return degree;
	}

	private static Result getAddressesImpl(Context context, Location location) throws Exception {
		Result result = new Result();

		try {

			// approach #1 : geocoder

			Geocoder geocoder = new Geocoder(context);
			// Blocking network call; it throws IOException when the geocoding service is
			// unavailable.
			List<Address> addresses = geocoder.getFromLocation(
					location.getLatitude(),
					location.getLongitude(),
					MAX_RESULT_SIZE);

			// An empty answer returns "-unknown-" alone, without the degree line or tokens.
			if (addresses==null || addresses.size()==0) {
				result.addToShort("-unknown-");
				return result;
			}
			for (Address a : addresses) {
				String shortAddress = toStringShort(a);
				if (isSet(shortAddress)) {
					result.addToShort(shortAddress);
				}

			}
			ArrayList<String> tokens = collectAddressLines(addresses);
			result.tokens.addAll(tokens);

		} catch (IOException e) {
			try {
				// approach #2 : google json api fallback
				ArrayList<String> currentLocation = GeoJsonHelper.getCurrentLocationViaJSON(
						location.getLatitude(),
						location.getLongitude(),
						MAX_RESULT_SIZE);
				if (currentLocation!=null && currentLocation.size()>0) {
					result.addToShort(currentLocation);
				}
			} catch (Throwable t2) {
			}
			// Rethrows the original IOException so that getAddresses retries; if the fallback
			// produced entries, processing continues and the degree line is appended.
			if (result.shortAddress.isEmpty()) {
				// no fallback either: getAddresses retries
				throw e;
			}
		}

		// degree

		String degree = formatAsDegree(location);
		if (degree!=null) {
			result.addToShort(degree);
		}
		return result;
	}

	private static void addError(ArrayList<String> list, String s) {
		list.add(ERROR_PREFIX + " " + s);
	}

	private static Result getAddresses(Context context, Location location, GeoLookupResult geoLookupResultListener) {
		if (location==null) {
			return new Result(context.getString(R.string.noLocationData));
		}
		Throwable ex = null;
		String lookupProgress = context.getString(R.string.addressLookup);
		for (int i=0;i<MAX_LOOKUP_TRIES;i++) {
			try {
				try {
					return getAddressesImpl(context, location);
				} catch (IOException e) {
					// retry after a short pause
					ex = e;
					if (i<(MAX_LOOKUP_TRIES-1)) {
						// Progress dots grow with each failure: i=0 shows one dot, i=3 shows four.
						// The last try neither updates nor sleeps.
						geoLookupResultListener.updateMainProgress(lookupProgress + "......".substring(0, i+1));
						Thread.sleep(ERROR_SLEEP_MS);
					}
				}
			} catch (Throwable t) {
				// Any other failure, including an interrupted sleep, stops retrying at once.
				ex = t;
				break;
			}
		}
		// After five IOExceptions, for example, the result is the degree line followed by "Error:
		// " plus the exception text.
		ArrayList<String> errorInfo = new ArrayList<String>();
		String degree = formatAsDegree(location);
		if (degree!=null) {
			errorInfo.add(degree);
		}
		if (ex!=null) {
			addError(errorInfo, ex.toString());
		}
		if (degree==null && ex==null) {
			addError(errorInfo, context.getString(R.string.noLocationData));
		}
		return new Result(errorInfo);
	}

	/**
	 * Returns at once; the listener's methods are called on the new thread.
	 */
	public static void doLookup(
			final Context context,
			final Location location,
			final GeoLookupResult geoLookupResultListener) {

		Thread worker = new Thread() {
			public void run() {
				Result result = getAddresses(context, location, geoLookupResultListener);
				geoLookupResultListener.lookupDone(result);
			}
		};
		worker.start();
	}

	public static String toStringShort(Address address) {

		String result;
		if (address.getMaxAddressLineIndex() == -1) {
			// no addressline
			result = address.getLocality();
			if (!isSet(result)) {
				result = "-no addr-";
			}
		} else {
			if (isSet(address.getLocality())) {
				result = address.getAddressLine(0) + ", " + address.getLocality();
			} else {
				result = address.getAddressLine(0);
			}
			String adminArea = address.getAdminArea();
			if (adminArea!=null && adminArea.length()<=4) {
				result+= " " + adminArea;
			}
		}
		return result;
	}

	/**
	 * Merges the lines of all addresses in line-index order, skipping empty and duplicate lines.
	 * Example: A has [X, Y] and B has [X, Z, W], so maxindex is 2. Round 0 adds X, round 1 adds Y
	 * then Z, and round 2 adds only W from B, giving [X, Y, Z, W].
	 */
	private static ArrayList<String> collectAddressLines(List<Address> addresses) {
		if (addresses==null || addresses.size()==0) {
			return null;
		}
		// Starts at 0, so addresses without lines (index -1) are simply skipped in round 0.
		int maxindex = 0;
		for (Address a : addresses) {
			int index = a.getMaxAddressLineIndex();
			if (index>maxindex) {
				maxindex = index;
			}
		}
		ArrayList<String> result = new ArrayList<String>();
		for (int i=0;i<=maxindex;i++) {
			for (Address a : addresses) {
				int index = a.getMaxAddressLineIndex();
				if (index>=i) {
					String addr = a.getAddressLine(i);
					if (isSet(addr) && !result.contains(addr)) {
						result.add(addr);
					}
				}
			}
		}
		return result;
	}

	/**
	 * easier access to string-only result
	 */
	public static class Result {
		/**
		 * Display lines and individual address-line tokens; GeoLookupActivity reads both fields
		 * directly.
		 */
		protected final ArrayList<String> shortAddress = new ArrayList<String>();
		protected final ArrayList<String> tokens = new ArrayList<String>();
		public Result() {
		}
		public Result(String single) {
			shortAddress.add(single);
		}
		public Result(ArrayList<String> list) {
			shortAddress.addAll(list);
		}
		protected void addToShort(String single) {
			shortAddress.add(single);
		}
		protected void addToShort(ArrayList<String> list) {
			shortAddress.addAll(list);
		}
	}

}
