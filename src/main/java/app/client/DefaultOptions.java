/*
 * Options value with no settings, shared through the single INSTANCE field.
 */
package app.client;

import java.util.Arrays;

import util.Preconditions;

/**
 * Options instance with no settings given.
 */
public final class DefaultOptions {

    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Past the identity and type checks, no per-instance fields are compared, so any two
        // DefaultOptions objects get the same outcome.
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        return Preconditions.equal(null, null) &&
                Preconditions.equal(null, null) &&
                Preconditions.equal(null, null) &&
                Preconditions.equal(null, null) &&
                Preconditions.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The array is built from constants only, so every instance has the same hash code, which
        // matches equals treating all instances alike.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
