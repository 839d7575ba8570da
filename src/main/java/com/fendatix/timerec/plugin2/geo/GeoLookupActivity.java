/*
 * When started for result by an allowed caller, gets the current location, reverse geocodes it on
 * a worker thread and returns the address strings. Control passes from MyLocation.getLocation to
 * gotLocation, then to GeoLookupWorker.doLookup, and finally to lookupDone, which sets the result
 * and finishes. Progress text from other threads reaches the TextView through a Handler created on
 * the main thread.
 */
package com.fendatix.timerec.plugin2.geo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

import com.fendatix.timerec.plugin2.R;
import com.fendatix.timerec.plugin2.geo.GeoLookupWorker.GeoLookupResult;
import com.fendatix.timerec.plugin2.geo.GeoLookupWorker.Result;
import com.fendatix.timerec.plugin2.geo.MyLocation.LocationResult;

/**
 * Call example 
 * <ul>
    <li>use an Intent to call startActivityForResult (no calling intent parameters are needed)</li>
    <li>Process result with onActivityResult() (parse strings from extra data)</li>
   </ul>
 */
public class GeoLookupActivity extends Activity {

    /**
     * Extra holding a String[] of display addresses; it is present on every result this activity
     * sets.
     */
    private static final String RETURN_LIST = "com.fendatix.timerec.plugin2.geo.GeoLookupActivity.RESULT";
    /**
     * Set only when tokens exist, so callers must allow it to be absent.
     */
    private static final String TOKENS = "com.fendatix.timerec.plugin2.geo.GeoLookupActivity.TOKENS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // check if caller is authorized

        if (!StartingActivityCheck.isCallerAllowed(this)) {
        	// An unauthorised caller still gets RESULT_OK, with "Not authorised" as the only
        	// entry.
        	setResultAndExit(new Result("Not authorised"));
        	return;
        }

        // ping

    	PingWorker.ping();

    	// ui

    	setContentView(R.layout.geo_lookup_body);
    	final TextView bodytext= (TextView)findViewById(R.id.geoLookupBody);

        // handlers

    	final Handler handler = new Handler() {
    		public void handleMessage(Message msg) {
    			// A message without an object clears the text.
    			String someText = msg.obj!=null?msg.obj.toString():"";
    			bodytext.setText(someText);
    		}
    	};

        final GeoLookupResult geoListener = new GeoLookupResult() {
			@Override
			public void lookupDone(Result result) {
				// Called on the worker thread started by doLookup.
				setResultAndExit(result);
			}
			@Override
			public void updateMainProgress(String showText) {
				sendUpdateMessage(handler, showText);
			}
        };
        final Activity activity = this;
        final LocationResult locationResult = new LocationResult() {
			@Override
			public void gotLocation(Location location) {
				// The location may be null; GeoLookupWorker turns that into a no-location message.
				sendUpdateMessage(handler, activity.getString(R.string.addressLookup));
				GeoLookupWorker.doLookup(activity, location, geoListener);
			}
        };

        // start lookup

		bodytext.setText(R.string.getLocation);

        MyLocation myLocation = new MyLocation();
        myLocation.getLocation(this, locationResult);
    }

    private void setResultAndExit(Result result) {
        Intent resultIntent = new Intent();
        // Stored as String[], so callers read it with getStringArrayExtra.
        resultIntent.putExtra(RETURN_LIST, result.shortAddress.toArray(new String[0]));
        if (result.tokens.size()>0) {
        	resultIntent.putExtra(TOKENS, result.tokens.toArray(new String[0]));
        }
        setResult(Activity.RESULT_OK,resultIntent);
        finish();
    }

    private void sendUpdateMessage(Handler handler, String showText) {
    	Message msg = new Message();
    	msg.obj = showText;
    	handler.sendMessage(msg);
    }

}
