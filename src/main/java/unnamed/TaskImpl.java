/*
 * Wraps a FutureResult so that one outcome can be set through any of three methods, and listeners
 * can be attached before or after it is set. A cancel is stored as a CancellationException error.
 * Each add method registers a completion hook that runs inline. The hook checks the stored error
 * to decide whether its own listener is the one to hand to the caller's executor.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A task that completes once: with a result, an error or a cancel. Once it has (at once if it
 * already has), only the listeners of that outcome are handed to their executor.
 */
public final class TaskImpl implements PendingTask {
    private final FutureResult state = new FutureResult();

    public final boolean setResult(Object result) {
        return state.set(result);
    }

    public final boolean setException(Exception exception) {
        return state.setException(exception);
    }

    public final boolean cancel() {
        // Cancelling sets an error of this type, so the failure listener below has to exclude it
        // explicitly.
        return state.setException(new CancellationException());
    }

    public final void addSuccessListener(TaskExecutor executor, SuccessListener listener) {
        state.whenDone(() -> {
            if (state.error == null) {
                executor.execute(() -> listener.onResult(state.value));
            }
        }, InlineExecutors.get());
    }

    public final void addFailureListener(TaskExecutor executor, FailureListener listener) {
        state.whenDone(() -> {
            // A cancellation goes only to canceled listeners and is never reported as a failure.
            if (state.error != null && !(state.error instanceof CancellationException)) {
                executor.execute(() -> listener.onFailure((Exception) state.error));
            }
        }, InlineExecutors.get());
    }

    public final void addCanceledListener(TaskExecutor executor, Runnable listener) {
        state.whenDone(() -> {
            if (state.error instanceof CancellationException) {
                executor.execute(listener);
            }
        }, InlineExecutors.get());
    }
}
