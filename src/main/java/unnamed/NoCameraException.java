package unnamed;

/**
 * Thrown when a call needs the camera and none is bound.
 */
public final class NoCameraException extends Exception {
}
