package unnamed;

/**
 * An object that ObjectIntKey keys by identity.
 */
public interface TrackedObject {
}
