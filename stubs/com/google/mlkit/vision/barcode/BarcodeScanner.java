// Stand-in for ML Kit's barcode scanner (outside code whose detector is native): it hands the
// image's pixels, the bitmap or the luminance plane of a camera image, to ZXing.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;

import unnamed.PendingTask;
import unnamed.TaskImpl;

public final class BarcodeScanner {
    private boolean closed;

    BarcodeScanner() {
    }

    /** A completed task: the list of decoded values, empty when none is found, or the error. */
    public PendingTask process(InputImage image) {
        // The task completes before returning and yields plain strings, whereas ML Kit's process
        // runs asynchronously and yields Barcode objects.
        TaskImpl task = new TaskImpl();
        try {
            if (closed) {
                throw new IllegalStateException("The barcode scanner is closed");
            }
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(luminance(image)));
            task.setResult(Collections.singletonList(new MultiFormatReader().decode(bitmap).getText()));
        } catch (NotFoundException e) {
            task.setResult(Collections.emptyList());
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }

    public void close() {
        closed = true;
    }

    private static LuminanceSource luminance(InputImage image) {
        if (image.bitmap != null) {
            Bitmap bitmap = image.bitmap;
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        }
        Image.Plane plane = image.mediaImage.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        int width = image.mediaImage.getWidth();
        int height = image.mediaImage.getHeight();
        // Rotation is ignored and only plane 0 is read, unlike ML Kit, which applies
        // rotationDegrees.
        return new PlanarYUVLuminanceSource(data, plane.getRowStride(), height, 0, 0, width, height, false);
    }
}
