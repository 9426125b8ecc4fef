/*
 * Reads bounded numeric settings from JVM system properties through one static helper.
 */
package unnamed;

public abstract class SystemPropertyReader {
    /**
     * The system property as a long: defaultValue when it isn't set; fails, naming the property,
     * when the value isn't a number or lies outside min..max.
     */
    public static long readLongProperty(String name, long defaultValue, long min, long max) {
        String text = System.getProperty(name);
        if (text == null) {
            return defaultValue;
        }
        long value;
        try {
            // Parsing is strict decimal with no trimming, so values such as "12 " or "1e3" fail
            // instead of being read.
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + text + "'");
        }
        // Both bounds are inclusive: with min 1 and max 100, the values 1 and 100 pass and 0
        // fails. The default value above is never range-checked.
        if (value < min || value > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + value + "'");
        }
        return value;
    }
}
