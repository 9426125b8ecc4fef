/*
 * A one-shot completion cell. finish records the outcome under the listeners lock and takes out
 * the waiting listeners, then runs them outside the lock. whenDone either queues a listener under
 * the same lock or, once the cell is done, hands the listener to its executor at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A result that completes once, with a value or an error. Listeners run on their executor once it
 * has completed.
 */
public final class FutureResult {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    public boolean done;
    public Object value;
    public Throwable error;

    public final boolean set(Object value) {
        return finish(value, null);
    }

    public final boolean setException(Throwable error) {
        return finish(null, error);
    }

    private boolean finish(Object value, Throwable error) {
        ArrayList<Runnable> ready;
        synchronized (listeners) {
            // A second set or setException answers false and changes nothing.
            if (done) {
                return false;
            }
            this.value = value;
            this.error = error;
            done = true;
            // Copying and clearing under the lock hands each listener to exactly one of finish or
            // whenDone, and the listeners then run without the lock being held.
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : ready) {
            listener.run();
        }
        return true;
    }

    /** Runs listener on executor once this has completed; at once if it already has. */
    public final void whenDone(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (!done) {
                // The queued wrapper passes the listener to its executor when finish runs it, on
                // finish's thread.
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }
}
