/*
 * Helpers for describing an encoder field: withProperty starts a mutable map with one property
 * keyed by its type, and build wraps a map as read-only. build wraps the map without copying it,
 * so later puts to the original map still show through.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes an encoder's fields: each field by its properties, keyed by the property's type.
 */
public abstract class EncoderSupport {
    public static Map<Class<?>, Object> withProperty(Class<?> type, Object property) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(type, property);
        return properties;
    }

    public static Map<Class<?>, Object> build(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(properties);
    }

    /** The exception that names the type of a value the encoder can't take. */
    public static IllegalArgumentException unexpectedType(Object value) {
        // getCanonicalName answers null for anonymous and local classes, so the message then ends
        // in null.
        return new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
