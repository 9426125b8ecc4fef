/*
 * Message type with two string fields, label and description, both starting empty. A single
 * default instance is created at class load and registered with the base class. The dispatch
 * method answers operation codes, including reading or setting the cached initialization state and
 * returning layout info, a new instance or the default instance.
 */
package unnamed;

public final class ProtoMessage extends ProtoMessageBase implements MessageContract {
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage message = new ProtoMessage();
        DEFAULT_INSTANCE = message;
        // Registration happens in the static block, so the default exists before any dispatch call
        // can return it.
        ProtoMessageBase.registerDefault(ProtoMessage.class, message);
    }

    private int flags;
    private String label_;
    private byte memoizedIsInitialized;
    private String description_;

    public ProtoMessage() {
        // Starts at 2 and stays there until dispatch code 2 stores 0 or 1.
        memoizedIsInitialized = 2;
        label_ = "";
        description_ = "";
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Selects the operation by its code: initialization state, layout info, new instance, builder or default instance
    @Override
    public final Object dispatch(int i, ProtoMessageBase message) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            default:
                // Code 2 and any unmatched code come here, storing 0 for a null message and 1
                // otherwise.
                memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new DispatchResult(5, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getLabel() { return label_; }

    public final String getDescription() {
        return description_;
    }
}
