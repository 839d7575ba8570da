/*
 * Copies an element sequence into a list, keeping iteration order and picking the list kind by
 * element count.
 */
package app.collect;

import billing.log.State;

import collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ListUtils extends CollectionUtils {

    /**
     * Returns a List containing the elements of the sequence. The order of elements is preserved.
     */
    public static final List toList(ElementSequence receiver) {
        Iterator iterator = receiver.iterator();

        // An empty sequence returns the shared EmptyList. One element goes through State.listOf,
        // so no ArrayList is allocated. Two or more elements go into a new ArrayList.
        if (iterator.hasNext()) {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                return State.listOf(first);
            }
            // For a, b, c: a is taken first and b is still pending, so the ArrayList is made. It
            // gets a, then the loop adds b and c, giving [a, b, c].
            ArrayList result = new ArrayList();
            result.add(first);
            do {
                result.add(iterator.next());
            } while (iterator.hasNext());
            return result;
        } else {
            return EmptyList.INSTANCE;
        }
    }

}
