/*
 * Interface to one camera image: its frame info, its pixels, and the close that frees it for the
 * next image.
 */
package unnamed;

import android.media.Image;

/**
 * One image of the camera, which is a device: the camera hands it in, and it must be closed so the
 * next one can come.
 */
public interface CameraImage {
    FrameInfo frameInfo();

    /** The image's pixels, or null when the camera gives none. */
    Image mediaImage();

    void close();
}
