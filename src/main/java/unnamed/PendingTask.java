package unnamed;

/**
 * A task that ends later; TaskImpl is the one kind there is.
 */
public interface PendingTask {
}
