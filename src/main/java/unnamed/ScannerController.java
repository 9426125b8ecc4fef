/*
 * Holds the fixed options of one barcode scan: speed, timeout, and whether frames are processed as
 * bitmaps. It also holds the scanner client, an image converter, and the callbacks that receive
 * found barcodes and error messages. Its static releaseFrame is shared by every exit path of a
 * frame, so each frame is freed exactly once.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The settings and state of one barcode scan. Frames reach it through PluginDispatcher.analyzeFrame,
 * and the lists of barcodes found go to callback.
 */
public final class ScannerController {
    public final ScanSpeed detectionSpeed;
    public final long timeoutMs;
    public final boolean processAsBitmap;
    public final ErrorCallback errorCallback;
    public final ResultConsumer callback;
    public final ImageConverter imageConverter = new ImageConverter();
    public BarcodeScanner scanner = BarcodeScanning.getClient();
    public CameraHandle camera;
    public boolean waitingForTimeout;

    public ScannerController(ScanSpeed detectionSpeed, long timeoutMs, boolean processAsBitmap, ErrorCallback errorCallback, ResultConsumer callback) {
        this.detectionSpeed = detectionSpeed;
        this.timeoutMs = timeoutMs;
        this.processAsBitmap = processAsBitmap;
        this.errorCallback = errorCallback;
        this.callback = callback;
    }

    /** Frees a frame once, whichever exit path comes first: recycles the held bitmap and closes the frame. */
    public static void releaseFrame(AtomicBoolean released, Holder bitmapHolder, CameraFrame frame) {
        // compareAndSet lets only the first caller through, so a success path and a failure path
        // finishing on the same frame can't recycle the bitmap or close the frame twice.
        if (released.compareAndSet(false, true)) {
            Bitmap bitmap = (Bitmap) bitmapHolder.value;
            // The holder can be empty when no bitmap was made for this frame; the frame is closed
            // either way.
            if (bitmap != null) {
                bitmap.recycle();
            }
            frame.close();
        }
    }
}
