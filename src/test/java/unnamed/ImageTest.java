/*
 * Tests a FocusedImageCollector fed through a kind-0 PluginDispatcher. Frames whose focus,
 * exposure and white balance have all settled enter a three-slot buffer, other frames are closed,
 * and failed reads are logged. It also checks that a kind-9 dispatcher passes images on to an
 * ImageDispatcher.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The settled-frame ring buffer and the image dispatcher of a camera's image reader. */
@RunWith(RobolectricTestRunner.class)
public class ImageTest {
    private static final CaptureMetadata SETTLED = new CaptureMetadata(FocusState.PASSIVE_FOCUSED, ExposureState.CONVERGED, WhiteBalanceState.CONVERGED);

    private static ScannerTest.Frame frame(CaptureMetadata metadata) {
        // No image data is needed, only capture metadata.
        return new ScannerTest.Frame(null, new CameraResultInfo(0, metadata));
    }

    @Test
    public void theBufferKeepsTheNewestThreeSettledFrames() {
        FocusedImageCollector collector = new FocusedImageCollector();
        PluginDispatcher listener = new PluginDispatcher(0, collector);
        List<ScannerTest.Frame> frames = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ScannerTest.Frame frame = frame(SETTLED);
            frames.add(frame);
            listener.onImageReady(() -> frame);
        }
        // After five frames the buffer lists the newest first: 4, 3, 2. Frames 0 and 1 were
        // evicted and closed exactly once each, while the kept frames stay open.
        assertEquals(List.of(frames.get(4), frames.get(3), frames.get(2)), new ArrayList<>(collector.buffer.images));
        assertEquals(List.of(1, 1, 0, 0, 0), frames.stream().map(frame -> frame.closed).toList());
    }

    @Test
    public void unsettledFramesAndFailedReadsAreDropped() {
        FocusedImageCollector collector = new FocusedImageCollector();
        PluginDispatcher listener = new PluginDispatcher(0, collector);
        ScannerTest.Frame searching = frame(new CaptureMetadata(FocusState.SEARCHING, ExposureState.CONVERGED, WhiteBalanceState.CONVERGED));
        listener.onImageReady(() -> searching);
        // A reader that throws must be caught and logged under the tag CXCP instead of escaping
        // from onImageReady.
        listener.onImageReady(() -> {
            throw new IllegalStateException("maxImages acquired");
        });
        // A frame still searching for focus is closed at once and never buffered.
        assertEquals(1, searching.closed);
        assertTrue(collector.buffer.images.isEmpty());
        assertFalse(ShadowLog.getLogsForTag("CXCP").isEmpty());
    }

    @Test
    public void kindNineHandsTheImageToTheDispatcher() {
        List<Object> images = new ArrayList<>();
        ImageDispatcher dispatcher = new ImageDispatcher(images::add);
        ScannerTest.Frame frame = frame(SETTLED);
        new PluginDispatcher(9, dispatcher).onImageReady(() -> frame);
        assertEquals(List.of(frame), images);
        // The dispatcher's pending count is back to zero once its consumer has taken the frame.
        assertEquals(0, dispatcher.pendingCount);
    }
}
