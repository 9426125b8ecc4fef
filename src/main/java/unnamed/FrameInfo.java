/*
 * Per-frame data that a camera reports, which here is only the rotation.
 */
package unnamed;

/**
 * What the camera tells of one frame.
 */
public interface FrameInfo {
    int rotation();
}
