/*
 * Wraps the control handle given at construction and hands back that same handle on each call.
 */
package unnamed;

/**
 * A bound camera.
 */
public final class CameraHandle {
    public final CameraControlHandle control;

    public CameraHandle(CameraControlHandle control) {
        this.control = control;
    }

    public final CameraControlHandle cameraControl() {
        return control;
    }
}
