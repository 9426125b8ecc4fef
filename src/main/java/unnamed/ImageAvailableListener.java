/*
 * Callback that is given the reader when it has an image to take.
 */
package unnamed;

/**
 * Told by the camera's image reader that an image can be taken.
 */
public interface ImageAvailableListener {
    void onImageReady(ImageReaderSource reader);
}
