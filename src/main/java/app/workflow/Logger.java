package app.workflow;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Logs messages at or above a minimum level, using the levels
 * {@link Log#DEBUG}, {@link Log#INFO}, {@link Log#WARN} and {@link Log#ERROR}.
 */
public final class Logger {

    /** Log level */
    public final int mLevel;

    public static final Object LOCK = new Object();

    /**
     * Created lazily by getInstance while holding LOCK. It is volatile so that other threads see
     * the assigned instance.
     */
    public static volatile Logger mInstance;

    public Logger(int level) {
        mLevel = level;
    }

    /**
     * Returns the instance of the Logger.  This method is thread-safe.
     *
     * @return The singleton instance of the Logger.
     */
    @NonNull
    public static Logger getInstance() {
        synchronized (LOCK) {
            if (mInstance == null) {
                // The default level is DEBUG, so every level method below logs.
                mInstance = new Logger(Log.DEBUG);
            }
            return mInstance;
        }
    }

    /**
     * Builds a log tag: "WM-" followed by at most 20 characters of the given tag.
     *
     * @param tag tag
     * @return prefixed tag
     */
    @NonNull
    public static String tagName(@NonNull String tag) {
        int tagLength = tag.length();
        StringBuilder stringBuilder = new StringBuilder(23);
        stringBuilder.append("WM-");
        // Tags of 20 or more characters are cut to their first 20, so the result is at most 23
        // characters. For example, a 25-character tag gives "WM-" plus 20 characters.
        if (tagLength >= 20) {
            stringBuilder.append(tag.substring(0, 20));
        } else {
            stringBuilder.append(tag);
        }
        return stringBuilder.toString();
    }

    /** Sends a debug message. */
    public final void debug(@NonNull String tag, @NonNull String message) {
        // Levels compare numerically, so a logger set to WARN passes only warn and error calls.
        if (mLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    /** Sends an info message. */
    public final void info(@NonNull String tag, @NonNull String message) {
        if (mLevel <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    /** Sends a warning message. */
    public final void warn(@NonNull String tag, @NonNull String message) {
        if (mLevel <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    /** Sends an error message. */
    public final void error(@NonNull String tag, @NonNull String message) {
        if (mLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    /** Sends a message along with a throwable. */
    public final void error(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable) {
        if (mLevel <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }
}
