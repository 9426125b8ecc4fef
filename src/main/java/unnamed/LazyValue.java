/*
 * Synchronized lazy initialization: the first getValue runs the initializer, stores the value and
 * drops the initializer.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * A value made by its initializer on first use.
 */
public final class LazyValue {
    private Supplier<Object> initializer;
    private Object value;

    public LazyValue(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public final synchronized boolean isInitialized() {
        return initializer == null;
    }

    public final synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            // Nulling the initializer marks the value as made, so a null result is still cached
            // and not made again. If the initializer throws, it is kept and runs again on the next
            // call.
            initializer = null;
        }
        return value;
    }
}
