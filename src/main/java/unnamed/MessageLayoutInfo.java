/*
 * An immutable record of a message's default instance, its encoded layout string and its array of
 * objects, all fixed at construction.
 */
package unnamed;

/**
 * The layout of a message's fields: its default instance, the encoded layout and its objects.
 */
public final class MessageLayoutInfo {
    public final ProtoMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageLayoutInfo(ProtoMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
