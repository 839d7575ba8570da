/*
 * Stand-in for WorkManager: enqueue runs the request's worker at once on a background thread.
 */
package work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.workflow.TaggedWork;

public final class WorkScheduler {

    /** The thread of the work enqueued last. */
    public static Thread thread;

    public final Context context;

    private WorkScheduler(Context context) {
        this.context = context;
    }

    /** The scheduler of the app that context belongs to; it keeps nothing else. */
    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(context.getApplicationContext());
    }

    public void enqueue(TaggedWork work) {
        thread = new Thread(() -> {
            try {
                ((Worker) work.workSpec.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters())).doWork();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + work.workSpec.workerClass, e);
            }
        }, "WorkScheduler");
        thread.start();
    }
}
