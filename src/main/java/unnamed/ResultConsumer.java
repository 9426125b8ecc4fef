/*
 * A single-method sink that lambdas can implement; values arrive untyped as Object.
 */
package unnamed;

/**
 * Takes a value that a job produced.
 */
public interface ResultConsumer {
    void accept(Object value);
}
