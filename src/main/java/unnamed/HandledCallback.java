/*
 * Takes one boolean: whether the key event was handled.
 */
package unnamed;

/**
 * Told whether the Flutter side handled a key event.
 */
public interface HandledCallback {
    void onHandled(boolean handled);
}
