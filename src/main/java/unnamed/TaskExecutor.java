package unnamed;

import java.util.concurrent.Executor;

/**
 * Where a task's listeners run.
 */
public interface TaskExecutor extends Executor {
}
