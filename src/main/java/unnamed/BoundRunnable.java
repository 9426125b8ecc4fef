/*
 * Two delayed tasks behind one Runnable: kind 15 ends a scanner's timeout window, and any other
 * kind carries out the process lifecycle's delayed pause and stop. The pause step checks
 * resumedCount. The stop step checks startedCount together with pauseSent, so a stop goes out only
 * after a pause has been sent.
 */
package unnamed;

/**
 * A Runnable in the shape of PluginDispatcher: kind picks the branch, which casts target.
 */
public final class BoundRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BoundRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 15:
                // The timeout window of a NORMAL scan is over: the next frame is scanned.
                ((ScannerController) this.target).waitingForTimeout = false;
                return;
            default: {
                // Kind 18, the delayed pause of the process: sent only if no activity resumed in
                // the meantime, then the stop if none is started either.
                AppLifecycleOwner owner = (AppLifecycleOwner) this.target;
                if (owner.resumedCount == 0) {
                    owner.pauseSent = true;
                    owner.lifecycleRegistry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                // pauseSent may come from an earlier run, so a stop can still go out when this run
                // sent no pause, as long as nothing is started.
                if (owner.startedCount == 0 && owner.pauseSent) {
                    owner.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
                    // stopSent is set after the event, once the registry has moved to CREATED.
                    owner.stopSent = true;
                }
                return;
            }
        }
    }
}
