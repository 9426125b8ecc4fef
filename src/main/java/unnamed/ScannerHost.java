/*
 * Holds a final reference to one ScannerController, fixed when the host is constructed.
 */
package unnamed;

/**
 * Owns the scanner controller whose camera the zoom callback drives.
 */
public final class ScannerHost {
    public final ScannerController controller;

    public ScannerHost(ScannerController controller) {
        this.controller = controller;
    }
}
