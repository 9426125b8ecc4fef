/*
 * A job's end backed by a FutureResult: end completes it once, and onCompletion hooks a handler
 * onto it.
 */
package unnamed;

/**
 * A job that ends once, normally or with an error, and then calls its completion handlers.
 */
public final class JobHandle {
    private final FutureResult end = new FutureResult();

    /** Ends the job: cause is null for a normal end, else the error that ended it. */
    public final void end(Throwable cause) {
        // Only the first end counts, and later calls do nothing.
        if (cause == null) {
            end.set(null);
        } else {
            end.setException(cause);
        }
    }

    /** Calls handler with the job's cause once it has ended; at once if it already has. */
    public final void onCompletion(FunctionAdapter handler) {
        // The handler runs on the thread that ends the job, or on the caller's thread if the job
        // already ended. It gets error, which is null after a normal end.
        end.whenDone(() -> handler.call(end.error), InlineExecutors.get());
    }
}
