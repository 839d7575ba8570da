/*
 * Lazy mapped view over a source sequence. Each iterator() call returns a new MappingIterator, and
 * no element is mapped until that iterator's next runs.
 */
package app.collect;

import androidx.annotation.NonNull;

import sequences.Mapper;
import sequences.SourceSequence;

import java.util.Iterator;

public final class MappedIterable implements ElementSequence {

    public final SourceSequence source;
    public final Mapper mapper;

    public MappedIterable(SourceSequence source, Mapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @NonNull
    @Override
    public final Iterator iterator() {
        return new MappingIterator(this);
    }
}
