/*
 * One camera's open flag and the future of its release.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A camera of the store. Its device is a stand-in: open is all it has, and it is closed on the
 * camera's executor.
 */
public final class ManagedCamera {
    public final Executor cameraExecutor;
    public boolean open = true;
    private FutureResult released;

    public ManagedCamera(Executor cameraExecutor) {
        this.cameraExecutor = cameraExecutor;
    }

    /** Closes the camera; the future completes once it is closed. Later calls share it. */
    public final synchronized FutureResult release() {
        // Synchronized, so at most one future and one close job are made per camera.
        if (released == null) {
            FutureResult future = released = new FutureResult();
            cameraExecutor.execute(() -> {
                // The flag drops before the future completes, so listeners see the camera closed.
                open = false;
                future.set(null);
            });
        }
        return released;
    }
}
