/*
 * A functional interface that takes one object and returns an object.
 */
package unnamed;

public interface VoidTransform {
    Object applyVoid(Object input);
}
