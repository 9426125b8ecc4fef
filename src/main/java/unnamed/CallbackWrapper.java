/*
 * A final CallbackBase subclass that only hands its CallbackTarget to the superclass constructor.
 */
package unnamed;

public final class CallbackWrapper extends CallbackBase {
    public CallbackWrapper(CallbackTarget target) {
        super(target);
    }
}
