/*
 * Owns a ring buffer of images and passes itself to the buffer as its discard listener.
 */
package unnamed;

/**
 * Keeps the camera's settled frames; the image reader reaches it through a PluginDispatcher.
 */
public final class FocusedImageCollector implements DiscardListener {
    public final ImageRingBuffer buffer = new ImageRingBuffer(this);
}
