/*
 * Checks that the multi-instance unlock counts as valid only while its stored touch time lies
 * within five days of now, before or after. Each probe writes that time straight into the unlock
 * preferences and then reads the licence state back.
 */
package com.fendatix.timerec.plugin2.billing;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiInstanceUnlockPrefsTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Overwrites the TOUCHDATE value that touch() set with now plus offset. commit() writes it
     * before hasValidLicense reads it.
     */
    private static boolean validAt(Application app, long offset) {
        MultiInstanceUnlockPrefs.getPrefs(app).edit().putLong("TOUCHDATE", System.currentTimeMillis() + offset).commit();
        return MultiInstanceUnlockPrefs.hasValidLicense(app);
    }

    @Test
    public void graceWindowIsFiveDaysEachWay() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(MultiInstanceUnlockPrefs.hasValidLicense(app));
        MultiInstanceUnlockPrefs.touch(app);
        assertTrue(MultiInstanceUnlockPrefs.hasValidLicense(app));
        // One-minute margins put each probe just inside or just outside the bound. For example, -5
        // days + 1 minute passes and -5 days - 1 minute fails.
        assertTrue(validAt(app, -5 * DAY + 60000));
        assertFalse(validAt(app, -5 * DAY - 60000));
        assertTrue(validAt(app, 5 * DAY - 60000));
        assertFalse(validAt(app, 5 * DAY + 60000));
    }
}
