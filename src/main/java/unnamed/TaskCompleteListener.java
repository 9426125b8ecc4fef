/*
 * Callback that receives a PendingTask once that task completes.
 */
package unnamed;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
