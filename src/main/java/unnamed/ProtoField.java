package unnamed;

/**
 * The protobuf property of an encoder's field.
 */
public interface ProtoField {
}
