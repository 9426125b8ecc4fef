/*
 * Reports a failed scan of one frame to the controller's error callback and then frees that frame.
 * The exception's localized message is used, or its toString when that message is null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanFailureHandler implements FailureListener {
    public final ScannerController controller;
    public final AtomicBoolean released;
    public final Holder bitmapHolder;
    public final CameraFrame frame;

    public ScanFailureHandler(ScannerController controller, AtomicBoolean released, Holder bitmapHolder, CameraFrame frame) {
        this.controller = controller;
        this.released = released;
        this.bitmapHolder = bitmapHolder;
        this.frame = frame;
    }

    @Override // unnamed.FailureListener
    public final void onFailure(Exception e) {
        String localizedMessage = e.getLocalizedMessage();
        controller.errorCallback.onError(localizedMessage == null ? e.toString() : localizedMessage);
        // Runs after reporting; the shared released flag turns this into a no-op if another exit
        // path already freed the frame.
        ScannerController.releaseFrame(released, bitmapHolder, frame);
    }
}
