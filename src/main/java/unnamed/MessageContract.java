package unnamed;

/**
 * Marks a generated protobuf message.
 */
public interface MessageContract {
}
