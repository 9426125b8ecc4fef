/*
 * Turns a camera frame's first plane into an opaque grey ARGB bitmap, reading each byte at the
 * position given by the plane's strides.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public abstract class BitmapConverter {
    /** A grey bitmap of the frame's luminance plane. */
    public static Bitmap toBitmap(CameraFrame frame) {
        Image image = frame.delegate.mediaImage();
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The strides place the byte: with rowStride 640 and pixelStride 1, pixel (3, 2)
                // is byte 1283. The mask turns the signed byte into 0 to 255.
                int luminance = buffer.get(y * rowStride + x * pixelStride) & 0xff;
                // Multiplying by 0x010101 copies the value into red, green and blue, so 0x80 gives
                // 0xff808080.
                pixels[y * width + x] = 0xff000000 | luminance * 0x010101;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
