/*
 * Passes the image and its rotation to InputImage.fromMediaImage, whose rules on rotation values
 * apply.
 */
package unnamed;

import android.media.Image;

import com.google.mlkit.vision.common.InputImage;

/**
 * Wraps a camera image for the barcode scanner.
 */
public final class ImageConverter {
    public final InputImage convert(Image image, int rotation) {
        return InputImage.fromMediaImage(image, rotation);
    }
}
