/*
 * Runs an action on an executor thread, inside a named trace section when tracing is on, and
 * reports the outcome both to a LiveData and to a completer. Success posts Operation.SUCCESS and
 * sets the completer to it. Any Throwable posts an ErrorState and fails the completer.
 */
package app.workflow;

import android.os.Trace;

import androidx.fragment.app.g0_2;

import checks.Intrinsics;

public final class TracedRunnable implements Runnable {
    public final Operation callback;
    public final String label;
    public final functions.Action action;
    public final androidx.lifecycle.MutableLiveData output;
    public final concurrent.Completer completer;

    public TracedRunnable(
            final Operation callback,
            final String label,
            final functions.Action action,
            final androidx.lifecycle.MutableLiveData output,
            final concurrent.Completer completer
    ) {
        this.callback = callback;
        this.label = label;
        this.action = action;
        this.output = output;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // Throws NullPointerException here if callback is null, before any tracing starts.
        this.callback.getClass();
        // Read once so that the finally block ends a section only when one was begun.
        boolean isTracingEnabled = g0_2.o();
        try {
            if (isTracingEnabled) {
                String label = this.label;
                Intrinsics.checkNotNullParameter(label, "label");
                String traceName = g0_2.v(label);
                Trace.beginSection(traceName);
            }
            try {
                this.action.invoke();
                StateValue state = Operation.SUCCESS;
                this.output.postValue(state);
                this.completer.set(state);
            } catch (Throwable t) {
                this.output.postValue(new ErrorState(t));
                this.completer.setException(t);
            }
        } finally {
            if (isTracingEnabled) {
                Trace.endSection();
            }
        }
    }

}
