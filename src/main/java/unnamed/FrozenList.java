/*
 * Base for read-only lists; copyIntoArray fills dest by index through get.
 */
package unnamed;

import java.util.AbstractList;

/**
 * An immutable list.
 */
public abstract class FrozenList extends AbstractList {
    /** Copies the elements from the start of dest; answers how many. */
    public int copyIntoArray(Object[] dest) {
        // dest must have at least size slots, or the copy fails partway with an index error.
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[i] = get(i);
        }
        return size;
    }
}
