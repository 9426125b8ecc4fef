/*
 * Keeps one shared default instance per message class in a concurrent map, and requires every
 * message to answer numbered operations through dispatch.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the protobuf messages: keeps each message class's default instance.
 */
public abstract class ProtoMessageBase {
    /**
     * Keyed by message class; registering the same class again replaces the earlier instance.
     */
    public static final ConcurrentHashMap<Class<?>, ProtoMessageBase> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefault(Class<?> type, ProtoMessageBase instance) {
        DEFAULTS.put(type, instance);
    }

    /** Answers the operation whose code is given; see each message's own dispatch. */
    public abstract Object dispatch(int operation, ProtoMessageBase argument);
}
