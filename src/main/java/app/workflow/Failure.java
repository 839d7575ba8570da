/*
 * Work result for failure. Its output data is always WorkData.EMPTY, and it has value equality and
 * a readable string form.
 */
package app.workflow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Failure.
 */
public final class Failure extends WorkResult {

    public final WorkData mOutputData;

    public Failure() {
        mOutputData = WorkData.EMPTY;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        // Comparing getClass rather than using instanceof means a Failure never equals a Success,
        // even when both hold the same output data.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Failure failure = (Failure) o;
        return mOutputData.equals(failure.mOutputData);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of the class name, plus the hash of the data. Success and
        // Failure with equal data therefore start from different bases.
        int result = getClass().getName().hashCode();
        result = 31 * result + mOutputData.hashCode();
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "Failure {"
                + "mOutputData=" + mOutputData
                + '}';
    }
}
