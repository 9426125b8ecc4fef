/*
 * Takes each scan error as a message string, one call per error.
 */
package unnamed;

/**
 * Told of each error of a scan.
 */
public interface ErrorCallback {
    void onError(String message);
}
