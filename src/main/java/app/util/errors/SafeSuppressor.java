/*
 * Adds a suppressed exception to its cause directly when the recorded SDK level allows it.
 */
package app.util.errors;

import platform.ThrowableSupport;

public class SafeSuppressor extends ThrowableSupport {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Integer sdkVersion = ApiLevel.sdkVersion;
        // below API level 19 the base implementation is used instead
        if (sdkVersion == null || sdkVersion.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

}
