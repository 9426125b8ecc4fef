package unnamed;

/**
 * Anything that can hand out its lifecycle tracker.
 */
public interface LifecycleSource {
    LifecycleTracker lifecycle();
}
