/*
 * Stand-in for WorkManager's worker: getApplicationContext() gives the application context; doWork
 * runs on a background thread.
 */
package androidx.work;

import android.content.Context;

import app.workflow.WorkResult;

public abstract class Worker {

    private final Context appContext;

    public Worker(Context context, WorkerParameters workerParams) {
        this.appContext = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public abstract WorkResult doWork();
}
