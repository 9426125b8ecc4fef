/*
 * A single-method function that maps one object to another and can be written as a lambda.
 */
package unnamed;

public interface VoidFunction {
    Object call(Object value);
}
