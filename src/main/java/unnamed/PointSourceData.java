/*
 * An empty marker interface that types implement so they are accepted where it is asked for.
 */
package unnamed;

public interface PointSourceData {
}
