/*
 * Success path of one frame's scan: the found barcodes go to the controller's callback, and then
 * the frame is released.
 */
package unnamed;

import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Takes the barcodes that the scanner found in one frame.
 */
public final class BarcodeResultHandler {
    public final ScannerController controller;
    public final CameraFrame frame;
    public final InputImage inputImage;
    public final AtomicBoolean released;
    public final Holder bitmapHolder;

    public BarcodeResultHandler(ScannerController controller, CameraFrame frame, InputImage inputImage, AtomicBoolean released, Holder bitmapHolder) {
        this.controller = controller;
        this.frame = frame;
        this.inputImage = inputImage;
        this.released = released;
        this.bitmapHolder = bitmapHolder;
    }

    public final void handle(Object barcodes) {
        controller.callback.accept(barcodes);
        // Runs after the callback, so the frame is still open while the barcodes are handed on.
        // released and bitmapHolder are passed along so that releaseFrame works on this frame's
        // shared state.
        ScannerController.releaseFrame(released, bitmapHolder, frame);
    }
}
