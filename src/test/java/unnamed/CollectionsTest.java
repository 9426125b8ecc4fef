/*
 * Tests small collection and utility classes. It covers a one-entry FrozenMap's entry set, the
 * hash-bucket search in IndexOfSearch, identity-based ObjectIntKey, the bounded property reader,
 * DurationNs comparison at the extremes, and reads past the end of a byte-array data source.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Frozen map entries, array-set search, identity keys and small values. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    /**
     * Every Tracked equals every other and all share one hash, so only a key that compares by
     * identity can tell two of them apart.
     */
    static final class Tracked implements TrackedObject {
        @Override
        public boolean equals(Object other) {
            return other instanceof Tracked;
        }

        @Override
        public int hashCode() {
            return 1;
        }
    }

    @Test
    public void aFrozenMapsEntrySetHoldsItsOneEntry() {
        Map.Entry<Object, Object> entry = new SimpleEntry<>("speed", 120);
        ImmutableEntrySet entries = (ImmutableEntrySet) new FrozenMap("speed", 120).entrySet();
        assertTrue(entries.contains(entry));
        assertFalse(entries.contains(new SimpleEntry<>("speed", 90)));
        assertEquals(entry, entries.iterator().next());
        Object[] copy = new Object[2];
        // copyIntoArray returns how many entries it wrote: one.
        assertEquals(1, entries.copyIntoArray(copy));
        assertEquals(entry, copy[0]);
    }

    @Test
    public void indexOfFindsAmongSharedHashesOrAnswersTheSlot() {
        Object[] array = {"a", "b", "c", "d", "e"};
        // The hash array is 1, 5, 5, 5, 9, so keys b, c and d share hash 5 at indexes 1 to 3.
        ArraySetStorage storage = new ArraySetStorage(5, new int[]{1, 5, 5, 5, 9}, array);
        assertEquals(3, IndexOfSearch.indexOf(storage, "d", 5));
        assertEquals(1, IndexOfSearch.indexOf(storage, "b", 5));
        // A missing key with a present hash gives the bitwise complement of 4, the slot just past
        // the last hash-5 entry.
        assertEquals(~4, IndexOfSearch.indexOf(storage, "x", 5));
        // Hash 7 is absent and falls between 5 and 9, which is also slot 4, so the result is again
        // the complement of 4.
        assertEquals(~4, IndexOfSearch.indexOf(storage, "y", 7));
    }

    @Test
    public void equalButDistinctObjectsMakeDifferentKeys() {
        Tracked tracked = new Tracked();
        assertEquals(new ObjectIntKey(tracked, 2), new ObjectIntKey(tracked, 2));
        assertNotEquals(new ObjectIntKey(tracked, 2), new ObjectIntKey(new Tracked(), 2));
    }

    @Test
    public void thePropertyReaderTakesTheDefaultAValueOrFails() {
        String name = "unnamed.test.buffer";
        // With the property unset, the default 64 comes back without a range check.
        assertEquals(64, SystemPropertyReader.readLongProperty(name, 64, 1, 100));
        System.setProperty(name, "12");
        assertEquals(12, SystemPropertyReader.readLongProperty(name, 64, 1, 100));
        // "0" is below min 1 and "many" doesn't parse; both must throw IllegalStateException whose
        // message names the property.
        for (String wrong : new String[]{"0", "many"}) {
            System.setProperty(name, wrong);
            try {
                SystemPropertyReader.readLongProperty(name, 64, 1, 100);
                throw new AssertionError(wrong + " was taken");
            } catch (IllegalStateException e) {
                assertTrue(e.getMessage().contains(name));
            }
        }
        System.clearProperty(name);
    }

    @Test
    public void durationsCompareAtTheExtremes() {
        // Long.MIN_VALUE minus Long.MAX_VALUE overflows, so these inputs would catch a comparison
        // done by subtraction.
        assertEquals(-1, DurationNs.compare(Long.MIN_VALUE, Long.MAX_VALUE));
        assertEquals(1, DurationNs.compare(Long.MAX_VALUE, Long.MIN_VALUE));
        assertEquals(0, DurationNs.compare(Long.MIN_VALUE, Long.MIN_VALUE));
    }

    @Test
    public void readsStopAtTheEndOfTheData() {
        ByteArrayMediaDataSource source = new ByteArrayMediaDataSource(new byte[]{1, 2, 3, 4});
        byte[] buffer = new byte[4];
        // Position 4 equals the length of the data, so the read reports the end with -1.
        assertEquals(-1, source.readAt(4, buffer, 0, 2));
        // Asking for 3 bytes from position 2 yields only the 2 that remain, written from buffer
        // offset 1, so buffer[2] gets the last byte, 4.
        assertEquals(2, source.readAt(2, buffer, 1, 3));
        assertEquals(4, buffer[2]);
    }
}
