package unnamed;

/**
 * An observer whose methods ObserverRegistry calls.
 */
public interface ObserverTarget {
}
