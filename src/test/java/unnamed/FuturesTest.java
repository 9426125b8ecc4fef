/*
 * Tests that CameraXCore's shutdown, started through a kind-2 PluginDispatcher, completes only
 * after every camera has closed. It also checks that a kind-0 dispatcher over a JobHandle yields a
 * future that ends with the job, and that kind-0 dispatchers forward results, failures and
 * completions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Camera shutdown, job futures and the forwarding callbacks of PluginDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class FuturesTest {
    @Test
    public void shutdownCompletesOnceEveryCameraIsReleased() {
        CameraXCore core = new CameraXCore(RuntimeEnvironment.getApplication(), InlineExecutors.get());
        OrientationSensor sensor = (OrientationSensor) core.orientationSensor.getValue();
        // A subscriber and a non-default rotation are planted so that the test can see shutdown
        // clear them.
        sensor.subscriptions.add(rotation -> { });
        sensor.lastRotation = 1;
        List<Runnable> closing = new ArrayList<>();
        ManagedCamera back = new ManagedCamera(closing::add);
        core.cameraStore.cameras.put("0", back);
        core.cameraStore.cameras.put("1", new ManagedCamera(closing::add));

        // Everything up to the camera closes happens before create returns: the controller stops,
        // the sensor resets to rotation -1, and the store empties, while the future waits.
        FutureResult shutdown = FutureAdapters.create(new PluginDispatcher(2, core));
        assertFalse(core.cameraController.running);
        assertTrue(sensor.subscriptions.isEmpty());
        assertEquals(-1, sensor.lastRotation);
        assertTrue(core.cameraStore.cameras.isEmpty());
        // Each ManagedCamera hands its close step to the closing list; running them one at a time
        // shows the future stays pending until the second camera finishes.
        closing.get(0).run();
        assertFalse(shutdown.done);
        closing.get(1).run();
        assertTrue(shutdown.done);
        assertFalse(back.open);
        assertNull(core.cameraStore.deinitFuture);
        // With the store empty and deinitFuture null, a second shutdown returns a future that is
        // already done.
        assertTrue(FutureAdapters.create(new PluginDispatcher(2, core)).done);
    }

    @Test
    public void aJobFutureCompletesWithTheJob() {
        JobHandle job = new JobHandle();
        FutureResult future = FutureAdapters.create(new PluginDispatcher(0, job));
        assertFalse(future.done);
        job.end(null);
        assertTrue(future.done);
        assertNull(future.error);

        JobHandle failed = new JobHandle();
        IllegalStateException error = new IllegalStateException("stopped");
        failed.end(error);
        // A job that ended with an error before its future was made still passes on that same
        // error object.
        assertSame(error, FutureAdapters.create(new PluginDispatcher(0, failed)).error);
    }

    @Test
    public void callbacksForwardToTheirTargets() {
        List<Object> values = new ArrayList<>();
        new PluginDispatcher(0, (ResultConsumer) values::add).onResult("code");
        PluginDispatcher reporter = new PluginDispatcher(0, (FailureReporter) values::add);
        reporter.onFailure(new IllegalArgumentException("bad frame"));
        reporter.onFailure(new IllegalArgumentException());
        // A failure reporter receives the exception's message, or its toString, which is the class
        // name, when the message is null.
        assertEquals(List.of("code", "bad frame", "java.lang.IllegalArgumentException"), values);

        BarcodeScanner scanner = BarcodeScanning.getClient();
        // After the dispatcher's onComplete, the scanner's next process task fails with the
        // closed-scanner message, as checked below.
        new PluginDispatcher(0, scanner).onComplete(new TaskImpl());
        TaskImpl task = (TaskImpl) scanner.process(InputImage.fromBitmap(null, 0));
        task.addFailureListener(Runnable::run, e -> values.add(e.getMessage()));
        // Index 3, because three values were recorded above.
        assertEquals("The barcode scanner is closed", values.get(3));
    }
}
