/*
 * Serves as the implementation of many callback interfaces at once: kind, fixed at construction,
 * picks the branch in methods that switch on it, and target is cast to whatever that branch needs.
 * Camera images either pass a settle check into a small shared buffer or go to an image
 * dispatcher, and analyzed frames become barcode scanner tasks whose failure and cancel listeners
 * release the frame. Platform method calls bind the process to Wi-Fi or cellular networks or open
 * Wi-Fi settings, and a shutdown path releases every managed camera behind one shared deinit
 * future. Shared state is changed under the lock of the object that owns it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;

import de.anywaysev.aiways_app.MainActivity;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class PluginDispatcher implements CompleterResolver, AsyncTransform, ReplyCallback, VoidTransform, MethodHandler, ImageAvailableListener, SuccessListener, FailureListener, TaskCompleteListener, ZoomSuggestionOptions.ZoomCallback {
    /**
     * Selects the behaviour of methods that branch on it; values without their own branch take
     * that method's default path.
     */
    public final int kind;
    /**
     * Its runtime type must match what the running method casts it to, otherwise that method
     * throws ClassCastException.
     */
    public final Object target;

    public PluginDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final FutureResult apply(Object o) {
        return (FutureResult) ((FunctionAdapter) this.target).call(o);
    }

    @Override
    public final Object applyVoid(Object o) {
        return (Void) ((VoidFunction) this.target).call(o);
    }

    @Override
    public final void onImageReady(ImageReaderSource source) {
        // Kind 9 hands the source to an ImageDispatcher; every other kind runs the settle filter
        // for a FocusedImageCollector.
        if (kind != 9) {
            FocusedImageCollector collector = (FocusedImageCollector) target;
            try {
                // May throw IllegalStateException, which the catch below turns into an error log
                // when error logging is enabled, with nothing else done.
                CameraImage image = source.acquireLatestImage();
                if (image != null) {
                    ImageRingBuffer buffer = collector.buffer;
                    FrameInfo info = image.frameInfo();
                    // Frame info of any other type yields null metadata, so such images always
                    // fail the settle check below.
                    CaptureMetadata metadata = info instanceof CameraResultInfo ? ((CameraResultInfo) info).metadata : null;
                    // Only frames whose focus, exposure and white balance have settled are kept.
                    if (metadata == null || (metadata.focusState() != FocusState.LOCKED_FOCUSED && metadata.focusState() != FocusState.PASSIVE_FOCUSED || (metadata.exposureState() != ExposureState.CONVERGED || metadata.whiteBalanceState() != WhiteBalanceState.CONVERGED))) {
                        // discardListener must be set here: when it is null this throws
                        // NullPointerException, which the IllegalStateException catch does not
                        // handle, and the image stays open.
                        Objects.requireNonNull(buffer.discardListener);
                        image.close();
                    } else {
                        // The buffer holds at most three images; the oldest one is evicted.
                        CameraImage evicted = null;
                        // The size check, eviction and insertion share one lock hold, so
                        // concurrent callers cannot push the buffer past three; a fourth settled
                        // image evicts the oldest and leaves three, newest first.
                        synchronized (buffer.lock) {
                            if (buffer.images.size() >= 3) {
                                evicted = buffer.evictOldest();
                            }
                            buffer.images.addFirst(image);
                        }
                        // The evicted image is closed outside the lock, and only when a discard
                        // listener is set.
                        if (buffer.discardListener != null && evicted != null) {
                            evicted.close();
                        }
                    }
                }
            } catch (IllegalStateException unused) {
                if (Logging.isErrorEnabled()) {
                    Log.e("CXCP", "Failed to acquire latest image");
                }
            }
        } else {
            ImageDispatcher dispatcher = (ImageDispatcher) target;
            synchronized (dispatcher.lock) {
                // The counter is raised under the dispatcher's lock before dispatch runs, so it
                // already includes this image.
                dispatcher.pendingCount++;
            }
            dispatcher.dispatch(source);
        }
    }

    @Override
    public final void onResult(Object result) {
        // Kind 10 passes the result to a BarcodeResultHandler; every other kind to a
        // ResultConsumer.
        if (kind != 10) {
            ((ResultConsumer) target).accept(result);
        } else {
            ((BarcodeResultHandler) target).handle(result);
        }
    }

    @Override
    public final Object bindCompleter(FutureCompleter completer) {
        switch (kind) {
            case 0:
                final JobHandle job = (JobHandle) target;
                // The completer is wrapped in a kind-1 FunctionAdapter and registered as the job's
                // completion handler.
                job.onCompletion(new FunctionAdapter(1, completer));
                return "Job.asListenableFuture";
            case 1:
                final CameraStore store = (CameraStore) target;
                synchronized (store.lock) {
                    // Stored under the store lock, so code reading deinitCompleter under the same
                    // lock sees it.
                    store.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            default:
                CameraXCore core = (CameraXCore) target;
                core.cameraController.shutdown();
                if (core.orientationSensor.isInitialized()) {
                    OrientationSensor sensor = (OrientationSensor) core.orientationSensor.getValue();
                    // Disabling the listener, clearing subscriptions and resetting lastRotation to
                    // -1 happen in one lock hold, so other holders of the lock never see a
                    // half-reset sensor.
                    synchronized (sensor.lock) {
                        sensor.listener.disable();
                        sensor.subscriptions.clear();
                        sensor.lastRotation = -1;
                    }
                }

                final CameraStore cameraStore = core.cameraStore;
                FutureResult future;
                // Checking the camera map and reading or creating deinitFuture happen in one lock
                // hold, so concurrent shutdowns share one future.
                synchronized (cameraStore.lock) {
                    boolean isEmpty = cameraStore.cameras.isEmpty();
                    future = cameraStore.deinitFuture;
                    if (isEmpty) {
                        // With no cameras an existing deinit future is reused; if none exists the
                        // completed EMPTY future is used and nothing is stored.
                        future = future != null ? future : CompletedFuture.EMPTY;
                    }
                    else {
                        if (future == null) {
                            // Built only when none is stored, from a kind-1 dispatcher whose
                            // bindCompleter branch stores a completer in deinitCompleter.
                            future = FutureAdapters.create(new PluginDispatcher(1, cameraStore));
                            cameraStore.deinitFuture = future;
                        }
                        // Cameras are recorded as releasing before any release starts, then each
                        // release's completion runs a kind-7 BoundPairRunnable on an inline
                        // executor.
                        cameraStore.releasingCameras.addAll(cameraStore.cameras.values());
                        for (final ManagedCamera camera : cameraStore.cameras.values()) {
                            camera.release().whenDone(new BoundPairRunnable(7, cameraStore, camera), InlineExecutors.get());
                        }
                        // Clearing the map makes the next shutdown take the empty branch and reuse
                        // the stored future.
                        cameraStore.cameras.clear();
                    }
                }
                // The caller's completer goes to a kind-9 BoundPairRunnable that runs on
                // core.executor once the deinit future is done.
                future.whenDone(new BoundPairRunnable(9, core, completer), core.executor);
                return "CameraX shutdownInternal";
        }
    }

    /**
     * Closes the scanner target whatever the task's outcome.
     */
    @Override
    public final void onComplete(PendingTask task) {
        ((BarcodeScanner) this.target).close();
    }

    @Override
    public final void onFailure(Exception e) {
        FailureReporter reporter = (FailureReporter) this.target;
        String localizedMessage = e.getLocalizedMessage();
        // A null localized message falls back to toString so the reporter still gets text.
        reporter.report(localizedMessage == null ? e.toString() : localizedMessage);
    }

    @Override
    public final void onReply(Object reply) {
        boolean handled = false;
        // The target is itself a dispatcher whose own target is the HandledCallback that receives
        // the answer.
        PluginDispatcher keyMessageHandler = (PluginDispatcher) this.target;
        // handled stays false when the reply is null or has no boolean handled entry, in which
        // case the JSON error is logged and the callback still runs; a reply that is not a
        // JSONObject fails the cast.
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((HandledCallback) keyMessageHandler.target).onHandled(handled);
    }

    @Override
    public final boolean setZoom(float zoomRatio) {
        boolean zoomSet = false;
        ScannerHost host = (ScannerHost) this.target;
        try {
            ScannerController controller = host.controller;
            CameraHandle camera = controller.camera;
            // With no camera the method returns false; once a camera exists it returns true even
            // when cameraControl is null and no zoom is applied.
            if (camera == null) {
                throw new NoCameraException();
            }
            CameraControlHandle control = camera.cameraControl();
            if (control != null) {
                ((CameraControlImpl) control).setZoomLevel(zoomRatio);
            }
            zoomSet = true;
        } catch (NoCameraException unused) {
        }
        return zoomSet;
    }

    @Override
    public final void handleMethodCall(MethodInvocation call, CallResult result) {
        MainActivity activity = (MainActivity) this.target;
        // Each known method replies through result before returning, except a joinWifi request
        // that is placed successfully, which leaves the reply to NetworkBindCallback; unknown
        // names fall through to unsupported.
        String method = call.method;
        Network network = null;
        boolean succeeded = false;
        switch (method) {
            case "joinWifi": {
                String ssid = (String) call.argument("ssid");
                // Missing ssid or key arguments become empty strings; an empty ssid is answered
                // with false below.
                String key = "";
                if (ssid == null) {
                    ssid = "";
                }
                String keyArgument = (String) call.argument("key");
                if (keyArgument != null) {
                    key = keyArgument;
                }
                // Needs API 29 or later, where WifiNetworkSpecifier exists; older devices get
                // false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ssid.length() != 0) {
                    ConnectivityManager systemService = activity.getSystemService(ConnectivityManager.class);
                    if (systemService == null) {
                        result.succeed(Boolean.FALSE);
                        return;
                    }
                    activity.releaseWifiNetwork();
                    WifiNetworkSpecifier.Builder builder = WifiApiCompat.newSpecifierBuilder().setSsid(ssid);
                    // An empty key leaves the specifier without a passphrase.
                    if (key.length() > 0) {
                        WifiApiCompat.setPassphrase(builder, key);
                    }
                    WifiNetworkSpecifier specifier = builder.build();
                    // The internet capability is removed so a network without internet access can
                    // still match.
                    NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(specifier).build();
                    // The same completed flag and result go to the callback and, if the request
                    // throws, to handleNetworkBinding.
                    AtomicBoolean completed = new AtomicBoolean(false);
                    // Stored on the activity before the request is made; reset to null if
                    // requestNetwork throws, and the failure is then reported through
                    // handleNetworkBinding with false.
                    NetworkBindCallback callback = activity.wifiCallback = new NetworkBindCallback(systemService, activity, completed, result);
                    try {
                        NetworkApiCompat.requestNetwork(systemService, request, callback);
                        return;
                    } catch (Exception e) {
                        activity.wifiCallback = null;
                        activity.handleNetworkBinding(completed, result, false);
                        return;
                    }
                }
                result.succeed(Boolean.FALSE);
                return;
            }
            case "bindCellular": {
                ConnectivityManager systemService = activity.getSystemService(ConnectivityManager.class);
                if (systemService != null) {
                    try {
                        // Any exception while scanning or binding is swallowed, and the reply
                        // stays false.
                        Network[] allNetworks = systemService.getAllNetworks();
                        for (Network candidate : allNetworks) {
                            NetworkCapabilities networkCapabilities = systemService.getNetworkCapabilities(candidate);
                            // The first cellular network with the internet capability is bound.
                            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                                network = candidate;
                                break;
                            }
                        }
                        if (network != null) {
                            // Replies with bindProcessToNetwork's own result; false also when no
                            // network matched.
                            succeeded = systemService.bindProcessToNetwork(network);
                        }
                    } catch (Exception e) {}
                }
                result.succeed(succeeded);
                return;
            }
            case "openWifiSettings": {
                try {
                    Intent intent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        intent = new Intent(Settings.Panel.ACTION_WIFI);
                    } else {
                        // Below API 29 the full Wi-Fi settings screen opens instead of the panel.
                        intent = new Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // Any exception from startActivity, such as no activity to handle the intent,
                    // leaves succeeded false.
                    activity.startActivity(intent);
                    succeeded = true;
                } catch (Exception e) {}
                result.succeed(succeeded);
                return;
            }
            case "releaseWifi":
                result.succeed(activity.releaseWifiNetwork());
                return;
            case "bindWifi": {
                ConnectivityManager systemService = activity.getSystemService(ConnectivityManager.class);
                if (systemService != null) {
                    try {
                        Network[] allNetworks = systemService.getAllNetworks();
                        for (Network candidate : allNetworks) {
                            NetworkCapabilities networkCapabilities = systemService.getNetworkCapabilities(candidate);
                            // Unlike bindCellular, the first Wi-Fi network is taken without
                            // checking for internet capability.
                            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                network = candidate;
                                break;
                            }
                        }
                        if (network != null) {
                            succeeded = systemService.bindProcessToNetwork(network);
                        }
                    } catch (Exception e) {}
                }
                result.succeed(succeeded);
                return;
            }
            default:
                break;
        }
        result.unsupported();
    }

    public final void analyzeFrame(CameraFrame frame) {
        // Kind 3 forwards the frame to the nested dispatcher in target; every other kind analyzes
        // it for the ScannerController.
        switch (kind) {
            case 3:
                ((PluginDispatcher) target).analyzeFrame(frame);
                return;
            default: {
                FrameInfo info = frame.info;
                ScannerController controller = (ScannerController) target;
                Image mediaImage = frame.delegate.mediaImage();
                // Frames without a media image are closed at once and not analyzed.
                if (mediaImage == null) {
                    frame.close();
                    return;
                }
                ScanSpeed speed = controller.detectionSpeed;
                ErrorCallback errorCallback = controller.errorCallback;
                // In normal speed only one frame is analysed per timeout window.
                if (speed == ScanSpeed.NORMAL && controller.waitingForTimeout) {
                    frame.close();
                    return;
                }
                if (speed == ScanSpeed.NORMAL) {
                    // The flag is set before the kind-15 BoundRunnable is posted to the main
                    // looper with a timeoutMs delay, so frames arriving meanwhile are closed by
                    // the check above.
                    controller.waitingForTimeout = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new BoundRunnable(15, controller), controller.timeoutMs);
                }
                // The bitmap holder and released flag are passed to every release path, so each
                // one frees the same frame and bitmap.
                Holder bitmapHolder = new Holder();
                AtomicBoolean released = new AtomicBoolean(false);
                InputImage inputImage;
                try {
                    if (controller.processAsBitmap) {
                        // The converted bitmap is recycled in finally, so only the filter's result
                        // is kept in the holder; if the filter throws, the holder stays empty and
                        // the frame is released below.
                        Bitmap bitmap = BitmapConverter.toBitmap(frame);
                        try {
                            bitmapHolder.value = BitmapFilter.apply(bitmap);
                        } finally {
                            bitmap.recycle();
                        }
                        inputImage = InputImage.fromBitmap((Bitmap) bitmapHolder.value, info.rotation());
                    } else {
                        inputImage = controller.imageConverter.convert(mediaImage, info.rotation());
                    }
                } catch (Exception e) {
                    // Conversion errors release the frame and report the message, falling back to
                    // toString when no localized message exists.
                    ScannerController.releaseFrame(released, bitmapHolder, frame);
                    String localizedMessage = e.getLocalizedMessage();
                    errorCallback.onError(localizedMessage == null ? e.toString() : localizedMessage);
                    return;
                }
                BarcodeScanner scanner = controller.scanner;
                // Without a scanner the frame is released silently; no error is reported.
                if (scanner == null) {
                    ScannerController.releaseFrame(released, bitmapHolder, frame);
                    return;
                }
                try {
                    PendingTask task = scanner.process(inputImage);
                    BarcodeResultHandler resultHandler = new BarcodeResultHandler(controller, frame, inputImage, released, bitmapHolder);
                    // A kind-10 dispatcher routes a successful result to
                    // BarcodeResultHandler.handle through onResult.
                    PluginDispatcher successListener = new PluginDispatcher(10, resultHandler);
                    TaskImpl taskImpl = (TaskImpl) task;
                    // All three listeners run on MainThreadExecutors.MAIN; the cancel path only
                    // releases the frame and reports nothing.
                    TaskExecutor executor = MainThreadExecutors.MAIN;
                    taskImpl.addSuccessListener(executor, successListener);
                    taskImpl.addFailureListener(executor, new ScanFailureHandler(controller, released, bitmapHolder, frame));
                    taskImpl.addCanceledListener(executor, () -> ScannerController.releaseFrame(released, bitmapHolder, frame));
                } catch (Exception e) {
                    ScannerController.releaseFrame(released, bitmapHolder, frame);
                    String localizedMessage = e.getLocalizedMessage();
                    errorCallback.onError(localizedMessage == null ? e.toString() : localizedMessage);
                }
                return;
            }
        }
    }
}
