/*
 * Stores the last zoom level set, which is 1 until one is set.
 */
package unnamed;

public final class CameraControlImpl implements CameraControlHandle {
    public float zoomLevel = 1f;

    public final void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }
}
