/*
 * Pairs an object with an int as a hash key, matching the object by identity rather than equals.
 */
package unnamed;

public final class ObjectIntKey {
    public final Object key;
    public final int index;

    public ObjectIntKey(TrackedObject obj, int i) {
        this.key = obj;
        this.index = i;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ObjectIntKey) {
            ObjectIntKey objectIntKey = (ObjectIntKey) obj;
            return this.key == objectIntKey.key && this.index == objectIntKey.index;
        }
        return false;
    }

    public final int hashCode() {
        // Example: identity hash 2 and index 3 give 2 * 65535 + 3 = 131073; larger products wrap
        // in int arithmetic.
        return (System.identityHashCode(this.key) * 65535) + this.index;
    }
}
