/*
 * Stand-in for the billing library's acknowledge parameters: d the purchase token.
 */
package androidx.emoji2.text;

public final class q_2 {

    public String d;
}
