/*
 * Resolver that starts work asynchronously. execute bundles the callback, label, action and
 * LiveData with the given completer into a TracedRunnable, hands it to the executor and returns at
 * once. That runnable resolves the completer later.
 */
package app.workflow;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class TracedLauncher implements concurrent.Resolver {

    public final Executor executor;
    public final Operation callback;
    public final String label;
    public final functions.Action action;
    public final androidx.lifecycle.MutableLiveData output;

    public TracedLauncher(
            final Executor executor,
            final Operation callback,
            final String label,
            final functions.Action action,
            final androidx.lifecycle.MutableLiveData output
    ) {
        this.executor = executor;
        this.callback = callback;
        this.label = label;
        this.action = action;
        this.output = output;
    }

    @NonNull
    @Override
    public final Object execute(@NonNull final concurrent.Completer completer) {
        final TracedRunnable tracedRunnable =
                new TracedRunnable(callback, this.label, action, output, completer);
        executor.execute(tracedRunnable);
        // The return value carries no result; the outcome reaches the caller only through the
        // completer.
        return lang.VoidValue.INSTANCE;
    }
}
