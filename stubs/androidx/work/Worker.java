/*
 * Stand-in for WorkManager's worker: a the application context; doWork runs on a background thread.
 */
package androidx.work;

import android.content.Context;

import app.workflow.WorkResult;

public abstract class Worker {

    public final Context a;

    public Worker(Context context, WorkerParameters workerParams) {
        this.a = context.getApplicationContext();
    }

    public abstract WorkResult doWork();
}
