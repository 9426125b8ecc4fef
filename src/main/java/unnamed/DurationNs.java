/*
 * Immutable wrapper around one long with value-based equality, hashing and text form, plus a
 * static three-way comparison of raw longs.
 */
package unnamed;

public final class DurationNs {
    public final long value;

    public DurationNs(long value) {
        this.value = value;
    }

    public static final int compare(long first, long second) {
        // Example: compare(5, 9) is -1 and compare(9, 5) is 1.
        return first == second ? 0 : first < second ? -1 : 1;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof DurationNs) && this.value == ((DurationNs) obj).value;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return "DurationNs(value=" + this.value + ")";
    }
}
