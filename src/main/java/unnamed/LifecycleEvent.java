/*
 * Maps each of the three events to the state it moves to: ON_RESUME to RESUMED, ON_PAUSE to
 * STARTED and ON_STOP to CREATED.
 */
package unnamed;

/**
 * A lifecycle event, with the state that it leads to.
 */
public enum LifecycleEvent {
    ON_RESUME(LifecycleTracker.State.RESUMED),
    ON_PAUSE(LifecycleTracker.State.STARTED),
    ON_STOP(LifecycleTracker.State.CREATED);

    public final LifecycleTracker.State targetState;

    LifecycleEvent(LifecycleTracker.State targetState) {
        this.targetState = targetState;
    }
}
