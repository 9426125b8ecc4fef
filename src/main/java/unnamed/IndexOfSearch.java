/*
 * Returns the index of an object with the given hash in an ArraySetStorage, or a negative value
 * when it is absent; an empty storage gives -1 at once.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public abstract class IndexOfSearch {
    // Binary search by hash, then a linear probe over neighbours that share the hash.
    public static final int indexOf(ArraySetStorage storage, Object obj, int i) {
        int index;
        int i2 = storage.size;
        if (i2 == 0) {
            return -1;
        }
        try {
            index = ContainerSearch.binarySearch(storage.hashes, i2, i);
        } catch (IndexOutOfBoundsException unused) {
            throw new ConcurrentModificationException();
        }
        if (index >= 0 && !ObjectUtil.equal(obj, storage.array[index])) {
            int i3 = index + 1;
            while (i3 < i2 && storage.hashes[i3] == i) {
                if (ObjectUtil.equal(obj, storage.array[i3])) {
                    return i3;
                }
                i3++;
            }
            int i4 = index - 1;
            while (i4 >= 0 && storage.hashes[i4] == i) {
                if (ObjectUtil.equal(obj, storage.array[i4])) {
                    return i4;
                }
                i4--;
            }
            // No equal object among the entries sharing this hash returns ~i3, one past the last
            // of them: hashes [3,5,5,8] with no match give i3 = 3 and -4, whichever 5 the search
            // hit.
            return ~i3;
        }
        return index;
    }
}
