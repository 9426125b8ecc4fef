/*
 * Reports a failure as a message string instead of as an exception.
 */
package unnamed;

public interface FailureReporter {
    void report(String message);
}
