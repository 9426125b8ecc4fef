/*
 * Base for read-only sets. Subclasses say how to copy their elements out, and cachedList starts
 * null.
 */
package unnamed;

import java.util.AbstractSet;

/**
 * An immutable set. cachedList holds its elements as a list once one was made.
 */
public abstract class FrozenSet extends AbstractSet {
    public FrozenList cachedList;

    /** Copies the elements from the start of dest; answers how many. */
    public abstract int copyIntoArray(Object[] dest);
}
