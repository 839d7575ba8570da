/*
 * Stand-in for a string helper of AndroidX Activity: appends both strings and returns the text.
 */
package androidx.activity;

public final class g_2 {

    public static String f(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
