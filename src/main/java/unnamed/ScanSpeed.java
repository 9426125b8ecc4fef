/*
 * Chooses how often camera frames are handed to the barcode scanner.
 */
package unnamed;

public enum ScanSpeed {
    /** One frame per timeout window. */
    NORMAL,
    /** Every frame. */
    UNRESTRICTED
}
