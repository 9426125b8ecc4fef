/*
 * A single-method callback whose implementations receive the reply object, of any type.
 */
package unnamed;

/**
 * Takes the Flutter side's reply to a message.
 */
public interface ReplyCallback {
    void onReply(Object reply);
}
