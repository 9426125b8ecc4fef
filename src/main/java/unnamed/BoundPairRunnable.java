/*
 * Runs one of two completions, chosen by kind. Kind 7 drops a camera from its store's releasing
 * set and, when the set empties, completes the store's deinit future and clears both deinit
 * fields. Every other kind only completes the completer held in second with null.
 */
package unnamed;

/**
 * A Runnable in the shape of PluginDispatcher, bound to two objects.
 */
public final class BoundPairRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundPairRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 7: {
                // A camera of the store is released; the last one completes the deinit future.
                CameraStore store = (CameraStore) this.first;
                // Under the store's lock, the removal, the empty check and the reset of both
                // deinit fields happen as one step.
                synchronized (store.lock) {
                    store.releasingCameras.remove(this.second);
                    if (store.releasingCameras.isEmpty()) {
                        store.deinitCompleter.set(null);
                        store.deinitFuture = null;
                        store.deinitCompleter = null;
                    }
                }
                return;
            }
            default:
                // Kind 9: the core is shut down; first is the core, second the caller's completer.
                ((FutureCompleter) this.second).set(null);
                return;
        }
    }
}
