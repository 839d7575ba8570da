/*
 * Stand-in for WorkManager's one-time work request builder.
 */
package billing.log;

import java.util.LinkedHashSet;
import java.util.UUID;

import app.workflow.TaggedWork;

public final class WorkRequest {

    public final Class workerClass;

    public WorkRequest(Class workerClass) {
        this.workerClass = workerClass;
    }

    public TaggedWork build() {
        LinkedHashSet tags = new LinkedHashSet();
        tags.add(workerClass.getName());
        // WorkSpec keeps the Class here, while WorkManager's keeps the class name.
        return new TaggedWork(UUID.randomUUID(), new WorkSpec(workerClass), tags);
    }
}
