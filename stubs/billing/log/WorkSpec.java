/*
 * Stand-in for WorkManager's description of one piece of work: the worker class to run.
 */
package billing.log;

public final class WorkSpec {

    public final Class workerClass;

    public WorkSpec(Class workerClass) {
        this.workerClass = workerClass;
    }
}
