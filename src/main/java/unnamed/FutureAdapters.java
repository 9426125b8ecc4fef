/*
 * Bridges callback-style code to a FutureResult.
 */
package unnamed;

public abstract class FutureAdapters {
    /**
     * Makes a future and hands its completer to resolver; the future fails if resolver throws.
     */
    public static FutureResult create(CompleterResolver resolver) {
        FutureResult future = new FutureResult();
        try {
            resolver.bindCompleter(new FutureCompleter(future));
        } catch (Exception e) {
            // If resolver completed the future before it threw, this setException has no effect.
            future.setException(e);
        }
        return future;
    }
}
