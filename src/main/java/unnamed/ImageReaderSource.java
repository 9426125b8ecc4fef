package unnamed;

/**
 * The camera's image reader, a device: the camera hands it in.
 */
public interface ImageReaderSource {
    /** The newest image, or null; throws IllegalStateException when the reader can give none. */
    CameraImage acquireLatestImage();
}
