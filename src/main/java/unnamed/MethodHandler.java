/*
 * Each call gets its own result object to answer through.
 */
package unnamed;

/**
 * Answers the method calls that the Flutter side sends on the plugin's channel.
 */
public interface MethodHandler {
    void handleMethodCall(MethodInvocation call, CallResult result);
}
