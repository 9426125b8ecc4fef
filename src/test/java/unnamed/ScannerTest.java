/*
 * Drives ScannerController with synthetic camera frames whose luminance plane holds a QR code
 * encoded by ZXing, sending each frame as a CameraFrame through two nested PluginDispatchers.
 * Decoded values and error messages land in the barcodes and errors lists through the controller's
 * callbacks, and each Frame counts its close calls. After every frame the Robolectric main looper
 * is drained, so results posted there are in the lists before the asserts run; the timeout test
 * also advances that looper's clock. The last test reaches setZoom through a ScannerHost and
 * checks that it succeeds only once the controller has a camera.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.Image;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Barcode scanning of camera frames, and zoom. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    /**
     * Side of the QR matrix, and so the image's width, height and row stride: 120 x 120 one-byte
     * pixels.
     */
    private static final int SIZE = 120;
    /**
     * Filled by the result callback; the tests expect one single-value list per decoded frame.
     */
    private final List<Object> barcodes = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    /**
     * Counts close calls instead of releasing anything, so tests can check that each frame is
     * closed exactly once.
     */
    static final class Frame implements CameraImage {
        final Image image;
        final FrameInfo info;
        int closed;

        Frame(Image image, FrameInfo info) {
            this.image = image;
            this.info = info;
        }

        @Override // unnamed.CameraImage
        public FrameInfo frameInfo() {
            return info;
        }

        @Override // unnamed.CameraImage
        public Image mediaImage() {
            return image;
        }

        @Override // unnamed.CameraImage
        public void close() {
            closed++;
        }
    }

    /** A camera image whose luminance plane shows text as a QR code; planes null makes getPlanes fail. */
    static Image image(String text, boolean lightOnDark, boolean planes) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] luminance = new byte[SIZE * SIZE];
        for (int i = 0; i < luminance.length; i++) {
            // Pixel i sits at x = i % SIZE, y = i / SIZE, so i = 121 is (1, 1); a set module
            // becomes 0 and a clear one 255, swapped when lightOnDark is true.
            luminance[i] = (byte) (matrix.get(i % SIZE, i / SIZE) != lightOnDark ? 0 : 255);
        }
        Image.Plane plane = new Image.Plane() {
            public int getRowStride() { return SIZE; }
            public int getPixelStride() { return 1; }
            public ByteBuffer getBuffer() { return ByteBuffer.wrap(luminance); }
        };
        return new Image() {
            public int getFormat() { return 35; }
            public int getWidth() { return SIZE; }
            public int getHeight() { return SIZE; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Image.Plane[] getPlanes() {
                // The error test matches this message word for word.
                if (!planes) {
                    throw new IllegalStateException("Image is already closed");
                }
                return new Image.Plane[]{plane};
            }
            public void close() {}
        };
    }

    private ScannerController controller(ScanSpeed speed, boolean processAsBitmap) {
        // The 500 matches the 500 ms that the timeout test advances the looper by before its third
        // frame.
        return new ScannerController(speed, 500, processAsBitmap, errors::add, barcodes::add);
    }

    private Frame analyze(ScannerController controller, Image image) {
        Frame frame = new Frame(image, () -> 90);
        new PluginDispatcher(3, new PluginDispatcher(0, controller)).analyzeFrame(new CameraFrame(frame));
        ShadowLooper.idleMainLooper();
        return frame;
    }

    @Test
    public void aQrCodeReachesTheCallbackOnBothPathsAndTheFrameClosesOnce() throws Exception {
        Frame frame = analyze(controller(ScanSpeed.UNRESTRICTED, false), image("VIN-42", false, true));
        Frame inverted = analyze(controller(ScanSpeed.UNRESTRICTED, true), image("light", true, true));
        assertEquals(List.of(List.of("VIN-42"), List.of("light")), barcodes);
        assertEquals(1, frame.closed);
        assertEquals(1, inverted.closed);
        assertEquals(List.of(), errors);
    }

    @Test
    public void framesWithoutImageOrWithinTheTimeoutAreClosedUnscanned() throws Exception {
        ScannerController controller = controller(ScanSpeed.NORMAL, false);
        // A frame with no image is still closed once.
        assertEquals(1, analyze(controller, null).closed);
        analyze(controller, image("one", false, true));
        // Arrives before 500 ms have passed since "one", so it is closed without its value
        // reaching barcodes.
        assertEquals(1, analyze(controller, image("two", false, true)).closed);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        analyze(controller, image("three", false, true));
        assertEquals(List.of(List.of("one"), List.of("three")), barcodes);
    }

    @Test
    public void conversionAndScannerErrorsReachTheErrorCallback() throws Exception {
        Frame conversion = analyze(controller(ScanSpeed.UNRESTRICTED, true), image("x", false, false));
        Frame scanner = analyze(controller(ScanSpeed.UNRESTRICTED, false), image("x", false, false));
        // The bitmap path and the plane path both report the message of the getPlanes exception,
        // and both still close the frame.
        assertEquals(List.of("Image is already closed", "Image is already closed"), errors);
        assertEquals(1, conversion.closed);
        assertEquals(1, scanner.closed);
        assertEquals(List.of(), barcodes);
    }

    @Test
    public void setZoomNeedsACameraAndSetsItsControl() {
        ScannerController controller = controller(ScanSpeed.NORMAL, false);
        PluginDispatcher zoom = new PluginDispatcher(0, new ScannerHost(controller));
        // No camera is set yet, so zoom is refused.
        assertFalse(zoom.setZoom(2.5f));
        CameraControlImpl control = new CameraControlImpl();
        controller.camera = new CameraHandle(control);
        assertTrue(zoom.setZoom(2.5f));
        assertEquals(2.5f, control.zoomLevel, 0f);
    }
}
