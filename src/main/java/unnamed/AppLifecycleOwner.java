package unnamed;

import android.os.Handler;

/**
 * A process-wide singleton. pauseSent and stopSent start true, so the first resume sends ON_RESUME
 * directly.
 */
public final class AppLifecycleOwner implements LifecycleSource {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleTracker lifecycleRegistry = new LifecycleTracker(this);
    public final BoundRunnable delayedPauseRunnable = new BoundRunnable(18, this);
    public final BoundListener initializationRunnable = new BoundListener(9, this);

    @Override // unnamed.LifecycleSource
    public final LifecycleTracker lifecycle() {
        return lifecycleRegistry;
    }

    public final void onActivityResumed() {
        // Only the change from zero to one resumed activity matters.
        if (++resumedCount == 1) {
            if (pauseSent) {
                lifecycleRegistry.handleEvent(LifecycleEvent.ON_RESUME);
                pauseSent = false;
                return;
            }
            // A pending pause is cancelled when an activity resumes in time.
            // handler must already be set when a pause is pending.
            handler.removeCallbacks(delayedPauseRunnable);
        }
    }
}
