package unnamed;

/**
 * Marks the owner of an ImageRingBuffer, which lets the buffer close the images it evicts.
 */
public interface DiscardListener {
}
