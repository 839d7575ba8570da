package com.fendatix.timerec.plugin2.geo;

import android.app.Activity;
import android.content.ComponentName;

/**
 * validate the caller - only allow some apps to start the geo lookup
 */
public class StartingActivityCheck {

    public static boolean isCallerAllowed(Activity activity) {
    	ComponentName caller = activity.getCallingActivity();
    	boolean allowed = false;
    	try {
    		String pkg = caller.getPackageName();
    		allowed = pkg.equals("com.fendatix.timerecording") || pkg.startsWith("com.fendatix.timerecording.");
    	} catch (Throwable t) {
    		// no caller or missing caller package
    	}
    	return allowed;
    }
}
