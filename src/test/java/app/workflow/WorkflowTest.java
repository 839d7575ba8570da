/*
 * Covers the workflow Logger and the Success and Failure results, reading logged lines back
 * through ShadowLog.
 */
package app.workflow;

import static org.junit.Assert.*;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WorkflowTest {

    @Test
    public void loggerFiltersByLevelAndCutsTags() {
        assertEquals("WM-short", Logger.tagName("short"));
        // Tags get the prefix WM- and the name is cut to 20 characters, so the 25-letter input
        // keeps a through t.
        assertEquals("WM-abcdefghijklmnopqrst", Logger.tagName("abcdefghijklmnopqrstuvwxy"));
        Logger logger = new Logger(Log.WARN);
        logger.debug("t", "d");
        logger.info("t", "i");
        logger.warn("t", "w");
        logger.error("t", "e");
        // A WARN logger drops debug and info, so only w and then e reach tag t.
        assertEquals(2, ShadowLog.getLogsForTag("t").size());
        assertEquals("w", ShadowLog.getLogsForTag("t").get(0).msg);
        assertSame(Logger.getInstance(), Logger.getInstance());
        // The shared instance logs from DEBUG upward.
        assertEquals(Log.DEBUG, Logger.getInstance().mLevel);
    }

    @Test
    public void successAndFailureEqualOnlyTheirOwnKind() {
        assertEquals(new Success(), new Success());
        assertEquals(new Success().hashCode(), new Success().hashCode());
        assertEquals(new Failure(), new Failure());
        // Equality is by kind and fails in both directions.
        assertNotEquals(new Success(), new Failure());
        assertNotEquals(new Failure(), new Success());
    }
}
