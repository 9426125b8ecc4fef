/*
 * Exposes one shared encoder instance whose class initializer builds five field descriptors,
 * numbered 1 to 5 with the default integer encoding, while encode itself accepts no input.
 */
package unnamed;

public final class EventEncoder implements ValueEncoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        EncoderSupport.build(EncoderSupport.withProperty(ProtoField.class, new ProtoFieldImpl(1, IntEncodingMode.DEFAULT)));
        EncoderSupport.build(EncoderSupport.withProperty(ProtoField.class, new ProtoFieldImpl(2, IntEncodingMode.DEFAULT)));
        EncoderSupport.build(EncoderSupport.withProperty(ProtoField.class, new ProtoFieldImpl(3, IntEncodingMode.DEFAULT)));
        EncoderSupport.build(EncoderSupport.withProperty(ProtoField.class, new ProtoFieldImpl(4, IntEncodingMode.DEFAULT)));
        EncoderSupport.build(EncoderSupport.withProperty(ProtoField.class, new ProtoFieldImpl(5, IntEncodingMode.DEFAULT)));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // Every call throws the exception EncoderSupport.unexpectedType builds for the first
        // argument; the second argument is never read.
        throw EncoderSupport.unexpectedType(obj);
    }
}
