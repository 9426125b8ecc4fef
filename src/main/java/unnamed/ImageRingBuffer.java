/*
 * A deque of camera images with its own lock and the listener that owns it. New images sit at the
 * front, so the oldest is at the back.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * The newest images first. The code that adds an image evicts the oldest when three are held.
 */
public final class ImageRingBuffer {
    public final Object lock = new Object();
    public final ArrayDeque<CameraImage> images = new ArrayDeque<>();
    public final DiscardListener discardListener;

    public ImageRingBuffer(DiscardListener discardListener) {
        this.discardListener = discardListener;
    }

    /** Takes out and answers the oldest image; the caller holds lock. */
    public final CameraImage evictOldest() {
        // pollLast takes the back of the deque, the oldest image, and answers null when the deque
        // is empty.
        return images.pollLast();
    }
}
