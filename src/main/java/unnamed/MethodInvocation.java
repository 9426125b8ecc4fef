/*
 * An immutable call record; argument reads a value by name and copes with a call that has no
 * argument map.
 */
package unnamed;

import java.util.Map;

/**
 * One method call from the Flutter side: its name and its named arguments.
 */
public final class MethodInvocation {
    public final String method;
    public final Map<String, Object> arguments;

    public MethodInvocation(String method, Map<String, Object> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when the call has no arguments or not that one. */
    public final Object argument(String key) {
        // A key with a null value and a missing key both answer null, so the two cannot be told
        // apart here.
        return arguments == null ? null : arguments.get(key);
    }
}
