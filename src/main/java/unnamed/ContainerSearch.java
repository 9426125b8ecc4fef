/*
 * Binary search over the sorted first size slots of an int array.
 */
package unnamed;

public abstract class ContainerSearch {
    /** The index of value in the first size slots of array, or the complement of where it would go. */
    public static int binarySearch(int[] array, int size, int value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum without going negative, even if low + high
            // overflows.
            int mid = (low + high) >>> 1;
            if (array[mid] < value) {
                low = mid + 1;
            } else if (array[mid] > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // low is the insertion point: searching 5 in [1, 3, 7] ends with low 2 and answers -3. A
        // size of 0 answers -1.
        return ~low;
    }
}
