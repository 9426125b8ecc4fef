/*
 * Shares one future that is already done, so callers can return it without waiting.
 */
package unnamed;

public abstract class CompletedFuture {
    /** Already completed with null. */
    public static final FutureResult EMPTY = new FutureResult();

    static {
        EMPTY.set(null);
    }
}
