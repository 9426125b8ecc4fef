/*
 * Inverts the colours of a whole bitmap into a new ARGB copy and leaves the source as it is.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapFilter {
    /** A new bitmap with the colours inverted, so that light-on-dark codes scan. */
    public static Bitmap apply(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // XOR with 0x00ffffff flips red, green and blue and keeps alpha, so 0xff202020 becomes
            // 0xffdfdfdf.
            pixels[i] ^= 0x00ffffff;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
