/*
 * Stand-in for WorkManager's result of a worker.
 */
package app.workflow;

public abstract class WorkResult {
}
