/*
 * Iterator that pulls from a SourceIterator over the parent's source. It passes each element
 * through the parent's mapper only when next is called, so mapping happens once per returned
 * element. Removal is always rejected.
 */
package app.collect;

import java.util.Iterator;

import sequences.SourceIterator;

public final class MappingIterator implements Iterator {

    public final MappedIterable parent;
    public final Iterator iterator;

    public MappingIterator(final MappedIterable parent) {
        this.parent = parent;
        this.iterator = new SourceIterator(parent.source);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.parent.mapper.map(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
