/*
 * Stand-in for WorkManager's worker parameters; the app reads none of them.
 */
package androidx.work;

public final class WorkerParameters {
}
