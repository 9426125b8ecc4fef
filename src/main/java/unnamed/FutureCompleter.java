/*
 * A handle that completes one FutureResult. Each method answers false when the future was already
 * complete, because the first outcome wins.
 */
package unnamed;

/**
 * Completes the future that FutureAdapters.create made.
 */
public final class FutureCompleter {
    public final FutureResult future;

    public FutureCompleter(FutureResult future) {
        this.future = future;
    }

    public final boolean set(Object value) {
        return future.set(value);
    }

    public final boolean setException(Throwable error) {
        return future.setException(error);
    }
}
