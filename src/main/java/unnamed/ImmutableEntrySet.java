/*
 * Presents the entries of a FrozenMap as a read-only set. Membership is checked by looking the
 * entry's key up in the map and comparing values. Iteration and array copying both go through one
 * EntrySetList that is built on first use and kept in the inherited cachedList field. The reported
 * size comes from entryCount, which the constructor always sets to one.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends FrozenSet {
    public final transient FrozenMap map;
    public final transient Object[] keysAndValues;
    public final transient int entryCount;

    public ImmutableEntrySet(FrozenMap frozenMap, Object[] objArr) {
        this.map = frozenMap;
        this.keysAndValues = objArr;
        this.entryCount = 1;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A null entry value never matches, so such an entry is reported absent even if the
            // map holds the key.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        // The list is created on first use and shared with iterator, so both see the same entries.
        FrozenList frozenList = this.cachedList;
        if (frozenList == null) {
            frozenList = new EntrySetList(this);
            this.cachedList = frozenList;
        }
        return frozenList.copyIntoArray(dest);
    }

    @Override
    public final Iterator iterator() {
        FrozenList frozenList = this.cachedList;
        if (frozenList == null) {
            frozenList = new EntrySetList(this);
            this.cachedList = frozenList;
        }
        return frozenList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
