/*
 * A fixed pair of a field's tag number and how its integer is encoded.
 */
package unnamed;

public final class ProtoFieldImpl implements ProtoField {
    public final int tag;
    public final IntEncodingMode intEncoding;

    public ProtoFieldImpl(int tag, IntEncodingMode intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }
}
