/*
 * Null-tolerant equality that defers to a.equals when a is not null.
 */
package unnamed;

public abstract class ObjectUtil {
    /** Whether a and b are equal, nulls included. */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
