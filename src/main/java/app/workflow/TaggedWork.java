/*
 * Holds a work id, its WorkSpec and an insertion-ordered tag set in final fields.
 */
package app.workflow;

import androidx.annotation.NonNull;

import billing.log.WorkSpec;

import java.util.LinkedHashSet;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for a {@link WorkSpec}, along with its {@link UUID} and set of tags.
 */
public final class TaggedWork {
    @NonNull public final UUID id;
    @NonNull public final WorkSpec workSpec;
    @NonNull public final LinkedHashSet tags;

    /**
     * Each argument is checked for null in order, and the first null throws an exception naming
     * that parameter. The tag set is stored as passed, so later changes to it show through here.
     */
    public TaggedWork(@NonNull UUID id, @NonNull WorkSpec workSpec, @NonNull LinkedHashSet tags) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
