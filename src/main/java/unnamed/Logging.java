package unnamed;

import android.util.Log;

/**
 * Asks the platform log level for the tag CXCP before any error output.
 */
public abstract class Logging {
    /** Whether error logs are on for the camera tag. */
    public static boolean isErrorEnabled() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
