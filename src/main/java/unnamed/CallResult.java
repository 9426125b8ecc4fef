/*
 * Extends the success callback with a way to say that the method is not handled.
 */
package unnamed;

/**
 * The answer to one method call, handed in by the Flutter side.
 */
public interface CallResult extends NetworkStateListener {
    void unsupported();
}
