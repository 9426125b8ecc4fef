/*
 * An immutable pair of an operation number and the default instance that a builder works from.
 */
package unnamed;

/**
 * What a message's dispatch answers for a builder: the operation and the default instance.
 */
public final class DispatchResult {
    public final int operation;
    public final ProtoMessageBase defaultInstance;

    public DispatchResult(int operation, ProtoMessageBase defaultInstance) {
        this.operation = operation;
        this.defaultInstance = defaultInstance;
    }
}
