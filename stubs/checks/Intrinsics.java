/*
 * Stand-in for the Kotlin runtime's parameter checks.
 */
package checks;

public final class Intrinsics {

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
