/*
 * Iterable over a source sequence. Each iterator() call builds a new SourceIterator over the same
 * source.
 */
package app.collect;

import java.util.Iterator;

import sequences.SourceIterator;
import sequences.SourceSequence;

public final class ReadOnlyIterable implements Iterable {

    public final SourceSequence source;

    public ReadOnlyIterable(SourceSequence source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new SourceIterator(this.source);
    }

}
