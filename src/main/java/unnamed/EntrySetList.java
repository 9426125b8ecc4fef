/*
 * A read-only list view that turns a flat key, value, key, value array into map entries by index.
 */
package unnamed;

import java.util.AbstractMap;

/**
 * The entries of an ImmutableEntrySet, made from its keysAndValues: key, then value.
 */
public final class EntrySetList extends FrozenList {
    public final ImmutableEntrySet set;

    public EntrySetList(ImmutableEntrySet set) {
        this.set = set;
    }

    @Override // java.util.AbstractList
    public final Object get(int index) {
        // Entry i reads slots 2i and 2i+1, so index 1 reads slots 2 and 3.
        return new AbstractMap.SimpleImmutableEntry(set.keysAndValues[2 * index], set.keysAndValues[2 * index + 1]);
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        // The size comes from the set, not from the length of the array.
        return set.size();
    }
}
