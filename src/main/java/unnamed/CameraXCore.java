/*
 * Bundles one camera core's parts: the controller, a store of cameras and the executor it was
 * given. It also holds an orientation sensor that is built from the context only when
 * orientationSensor is first read.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The camera core that a shutdown (PluginDispatcher.bindCompleter, any kind but 0 and 1) stops.
 */
public final class CameraXCore {
    public final CameraController cameraController = new CameraController();
    public final LazyValue orientationSensor;
    public final CameraStore cameraStore = new CameraStore();
    public final Executor executor;

    public CameraXCore(Context context, Executor executor) {
        this.orientationSensor = new LazyValue(() -> new OrientationSensor(context));
        this.executor = executor;
    }
}
