/*
 * A map with exactly one entry, whose only content is its entry set; AbstractMap builds get, size
 * and the other methods on top of that set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/**
 * An immutable map of one key and its value.
 */
public final class FrozenMap extends AbstractMap {
    public final ImmutableEntrySet entries;

    public FrozenMap(Object key, Object value) {
        this.entries = new ImmutableEntrySet(this, new Object[]{key, value});
    }

    @Override // java.util.AbstractMap
    public final Set entrySet() {
        return entries;
    }
}
