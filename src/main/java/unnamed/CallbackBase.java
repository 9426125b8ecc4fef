/*
 * Subclasses share one final target, which is set at construction and never replaced.
 */
package unnamed;

/**
 * Keeps the target that its callbacks go to.
 */
public abstract class CallbackBase {
    public final CallbackTarget target;

    public CallbackBase(CallbackTarget target) {
        this.target = target;
    }
}
