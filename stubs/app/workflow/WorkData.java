/*
 * Stand-in for WorkManager's output data of a worker; the app uses only the empty one.
 */
package app.workflow;

public final class WorkData {

    public static final WorkData EMPTY = new WorkData();
}
