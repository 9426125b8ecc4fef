/*
 * One shared executor that runs each task directly on the thread that submits it.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class InlineExecutors {
    private static final Executor INLINE = Runnable::run;

    /** Runs each task at once on the calling thread. */
    public static Executor get() {
        return INLINE;
    }
}
