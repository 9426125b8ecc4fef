/*
 * Lock-guarded camera bookkeeping: cameras keyed by string, the set of cameras still being
 * released, and the deinit future with its completer. Both deinit fields start null and are set
 * back to null when the releasing set empties.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The cameras of a CameraXCore. While they are being released, deinitFuture completes once the
 * last one is.
 */
public final class CameraStore {
    public final Object lock = new Object();
    public final HashMap<String, ManagedCamera> cameras = new HashMap<>();
    public final HashSet<ManagedCamera> releasingCameras = new HashSet<>();
    public FutureResult deinitFuture;
    public FutureCompleter deinitCompleter;
}
