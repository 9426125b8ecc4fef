package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Each execute makes a new Handler on the main looper and posts to it, so commands run later on
 * the main thread.
 */
public abstract class MainThreadExecutors {
    /** Posts each command to the main looper. */
    public static final TaskExecutor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
}
