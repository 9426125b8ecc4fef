/*
 * Turns a job's end into a future's completion: every kind takes the branch that completes the
 * completer held in target.
 */
package unnamed;

/**
 * A function in the shape of PluginDispatcher: kind picks the branch, which casts target.
 */
public final class FunctionAdapter implements VoidFunction {
    public final int kind;
    public final Object target;

    public FunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.VoidFunction
    public final Object call(Object value) {
        switch (this.kind) {
            default: {
                // Kind 1: a job has ended; value is null, or the error that ended it.
                FutureCompleter completer = (FutureCompleter) this.target;
                // A null value is a normal end and completes with null. Any other value is cast to
                // Throwable, so a value that is not a Throwable throws ClassCastException here.
                if (value == null) {
                    completer.set(null);
                } else {
                    completer.setException((Throwable) value);
                }
                // The function's own result is always null.
                return null;
            }
        }
    }
}
