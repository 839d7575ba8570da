/*
 * Keeps the time of the last verified unlock in a private preferences file. A license counts as
 * valid while that time lies within five days either side of now, and each touch renews it.
 */
package com.fendatix.timerec.plugin2.billing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Special Preferences Wrapper class for unlocking multiple Timerecording instances
 */
public class MultiInstanceUnlockPrefs {

    private static String PREF_FILE_NAME = "blprefs";
    private static String TOUCHDATE = "TOUCHDATE";
    private static final long GRACE_DAYS_DD = 5;
    private static final long ONE_DAY_MS = 1000L * 60L * 60L * 24L;
    /**
     * 5 × 86,400,000 = 432,000,000 ms.
     */
    private static final long GRACETIME_MS = GRACE_DAYS_DD * ONE_DAY_MS;

    public static SharedPreferences getPrefs(Context c) {
        // Mode 0 is MODE_PRIVATE.
        return c.getSharedPreferences(PREF_FILE_NAME, 0);
    }

    public static void touch(Context c) {
        getPrefs(c).edit().putLong(TOUCHDATE, System.currentTimeMillis()).apply();
    }

    public static boolean hasValidLicense(Context c) {
        long stored = getPrefs(c).getLong(TOUCHDATE, 0);
        long currentTime = System.currentTimeMillis();
        // Example: touched on day 0, checked on day 4 gives true, and on day 6 gives false. A
        // value never written reads 0 and fails. A value more than five days in the future, for
        // instance after a clock change, also fails.
        return stored>=(currentTime-GRACETIME_MS) && stored<(currentTime+GRACETIME_MS);
    }

}
