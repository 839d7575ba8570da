/*
 * Failure state that holds a throwable. The string form embeds the throwable's message, so a null
 * message prints as FAILURE (null).
 */
package app.workflow;

import androidx.annotation.NonNull;

import billing.log.State;

public final class ErrorState extends State {
    public final Throwable error;
    public ErrorState(Throwable th) {
        this.error = th;
    }

    @NonNull
    @Override
    public final String toString() {
        return "FAILURE (" + error.getMessage() + ")";
    }
}
