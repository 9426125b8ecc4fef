/*
 * A flag that starts true and that shutdown sets to false.
 */
package unnamed;

/**
 * Runs the camera's capture requests until it is shut down.
 */
public final class CameraController {
    public boolean running = true;

    public final void shutdown() {
        running = false;
    }
}
