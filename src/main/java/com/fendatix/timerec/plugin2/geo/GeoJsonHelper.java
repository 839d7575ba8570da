/*
 * Reverse geocodes coordinates with an HTTP GET to the Google geocoding web service and pulls
 * formatted addresses out of the JSON reply. Network and parse errors in getLocationInfo leave an
 * empty JSONObject, and getCurrentLocationViaJSON then returns null because the "status" lookup
 * throws. The request blocks, so callers run it off the main thread.
 */
package com.fendatix.timerec.plugin2.geo;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoJsonHelper {

	private static JSONObject getLocationInfo(double lat, double lng) {

	    // The coordinates go into the query in Java's default double text form.
	    HttpGet httpGet = new HttpGet("http://maps.googleapis.com/maps/api/geocode/json?latlng="+lat+","+lng+"&sensor=true");
	    HttpClient client = new DefaultHttpClient();
	    HttpResponse response;
	    String stringResp = "";

	    try {
	        response = client.execute(httpGet);
	        HttpEntity entity = response.getEntity();
	        stringResp = EntityUtils.toString(entity,HTTP.UTF_8);
	    } catch (Exception e) {
	    }
	    // The connection manager is shut down whether or not the request succeeded.
	    client.getConnectionManager().shutdown();

	    JSONObject jsonObj = new JSONObject();
	    try {
	        jsonObj = new JSONObject(stringResp);
	    } catch (JSONException e) {
	    }
	    return jsonObj;
	}

    public static ArrayList<String> getCurrentLocationViaJSON(double lat, double lng, int maxResult){

		JSONObject jsonObj = getLocationInfo( lat, lng );

		ArrayList<String> currentLocation = new ArrayList<String>();

    	try {
			// Throws for the empty object left by a failed request; the catch below then leads to
			// null.
			String status = jsonObj.getString("status");
			if (status.toString().equalsIgnoreCase("OK")) {

				JSONArray results = jsonObj.getJSONArray("results");
		    	int size         = results.length();
		    	// At most maxResult entries are taken: with 8 results and maxResult 6, only the
		    	// first 6 are kept.
		    	for (int i = 0; i<size && i<maxResult; i++) {
			    	JSONObject lineObj  = results.getJSONObject(i);
			    	String fullAddress  = lineObj.getString("formatted_address");
			    	currentLocation.add(fullAddress);
		    	}
		    	return currentLocation;
			}
		} catch (JSONException e) {
		}
        // Null marks failure or a non-OK status, unlike an OK reply with no results, which returns
        // an empty list.
        return null;
    }

}
