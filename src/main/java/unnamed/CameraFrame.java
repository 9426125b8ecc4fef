/*
 * Wraps one camera image and reads its frame info once, at construction. Closing the frame closes
 * the image.
 */
package unnamed;

/**
 * A camera image handed to the barcode analyser.
 */
public final class CameraFrame {
    public final CameraImage delegate;
    public final FrameInfo info;

    public CameraFrame(CameraImage delegate) {
        this.delegate = delegate;
        this.info = delegate.frameInfo();
    }

    public final void close() {
        delegate.close();
    }
}
