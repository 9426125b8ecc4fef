/*
 * Converts raw orientation degrees into a display rotation and pushes it to every subscription,
 * but only when it differs from the last rotation. The lock guards lastRotation and the
 * subscriptions set together.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.HashSet;

/**
 * Tells its subscriptions the display rotation (0 to 3) that the device's orientation gives, each
 * time it changes. lastRotation is -1 while none is known.
 */
public final class OrientationSensor {
    public final Object lock = new Object();
    public final HashSet<ResultConsumer> subscriptions = new HashSet<>();
    public int lastRotation = -1;
    public final OrientationEventListener listener;

    public OrientationSensor(Context context) {
        listener = new OrientationEventListener(context) {
            @Override // android.view.OrientationEventListener
            public void onOrientationChanged(int degrees) {
                // ORIENTATION_UNKNOWN arrives when the device lies near flat. It is skipped, so
                // lastRotation keeps its value.
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Rounds the degrees to the nearest quarter turn and reverses the direction: 30
                // gives 0, 80 gives 3, 180 gives 2, 270 gives 1 and 350 gives 0.
                int rotation = (4 - (degrees + 45) / 90 % 4) % 4;
                // The check, the update and the calls happen under one lock, so subscriptions see
                // changes one at a time and in order.
                synchronized (lock) {
                    if (rotation != lastRotation) {
                        lastRotation = rotation;
                        for (ResultConsumer subscription : subscriptions) {
                            subscription.accept(rotation);
                        }
                    }
                }
            }
        };
    }
}
