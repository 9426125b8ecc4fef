/*
 * One callback for a successful outcome, carrying any result object.
 */
package unnamed;

/**
 * Receives the outcome of a network request.
 */
public interface NetworkStateListener {
    void succeed(Object result);
}
