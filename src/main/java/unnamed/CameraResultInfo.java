/*
 * Frame info that also carries the capture's 3A metadata. rotation is fixed at construction and
 * answered as given, so its units are whatever the caller passed.
 */
package unnamed;

/**
 * The frame info of a capture, with the capture's metadata.
 */
public final class CameraResultInfo implements FrameInfo {
    public final int rotation;
    public final CaptureMetadata metadata;

    public CameraResultInfo(int rotation, CaptureMetadata metadata) {
        this.rotation = rotation;
        this.metadata = metadata;
    }

    @Override // unnamed.FrameInfo
    public final int rotation() {
        return rotation;
    }
}
