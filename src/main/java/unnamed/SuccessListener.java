/*
 * The callback for a task's successful result; TaskImpl invokes it through the given executor.
 */
package unnamed;

public interface SuccessListener {
    void onResult(Object result);
}
