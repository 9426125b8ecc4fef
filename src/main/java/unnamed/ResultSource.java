/*
 * Declares collecting results into a ValueCollector under a continuation, and exposing a
 * SourceContext.
 */
package unnamed;

public interface ResultSource {
    Object collect(ValueCollector collector, SuspendContinuation continuation);

    SourceContext context();
}
