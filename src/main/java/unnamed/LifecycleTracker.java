/*
 * Holds the current state of a source and sets it directly from each event's target state.
 */
package unnamed;

/**
 * The lifecycle state of its source, moved by the events it is handed.
 */
public final class LifecycleTracker {
    public enum State {
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED
    }

    public final LifecycleSource source;
    public State state = State.INITIALIZED;

    public LifecycleTracker(LifecycleSource source) {
        this.source = source;
    }

    public final void handleEvent(LifecycleEvent event) {
        // No order is checked, so ON_STOP from INITIALIZED still lands on CREATED.
        state = event.targetState;
    }
}
