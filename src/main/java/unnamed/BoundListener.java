/*
 * An immutable pair of a kind number and a target object, kept for code that reads kind to decide
 * how to treat target.
 */
package unnamed;

/**
 * A listener in the shape of PluginDispatcher; AppLifecycleOwner creates it with kind 9.
 */
public final class BoundListener {
    public final int kind;
    public final Object target;

    public BoundListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
