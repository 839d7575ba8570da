/*
 * Stand-in for the billing library's immutable list: k makes an immutable copy.
 */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class e0_2 {

    public static <E> List<E> k(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }
}
