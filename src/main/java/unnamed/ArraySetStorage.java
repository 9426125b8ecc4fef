/*
 * Holds an array set's parts as mutable public fields, so code that grows the set can swap in
 * larger arrays and a new size in place.
 */
package unnamed;

/**
 * The storage of an array set: the first size slots of hashes, in ascending order, and of array,
 * the object of each hash.
 */
public final class ArraySetStorage {
    public int size;
    public int[] hashes;
    public Object[] array;

    public ArraySetStorage(int size, int[] hashes, Object[] array) {
        this.size = size;
        this.hashes = hashes;
        this.array = array;
    }
}
