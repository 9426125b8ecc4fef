/*
 * Takes the newest image from the reader and hands it to the consumer, skipping a null image.
 */
package unnamed;

/**
 * Hands each image of a camera's reader to its consumer. pendingCount counts the images that were
 * announced and not handed on yet.
 */
public final class ImageDispatcher {
    public final Object lock = new Object();
    public int pendingCount;
    public final ResultConsumer consumer;

    public ImageDispatcher(ResultConsumer consumer) {
        this.consumer = consumer;
    }

    public final void dispatch(ImageReaderSource reader) {
        try {
            CameraImage image = reader.acquireLatestImage();
            if (image != null) {
                consumer.accept(image);
            }
        } finally {
            synchronized (lock) {
                pendingCount--;
            }
        }
    }
}
