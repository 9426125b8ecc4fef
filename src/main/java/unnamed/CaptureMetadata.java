/*
 * An immutable record of one capture's focus, exposure and white-balance states, each fixed at
 * construction and read back through its accessor.
 */
package unnamed;

/**
 * The 3A states of one capture.
 */
public final class CaptureMetadata {
    /**
     * The constructor takes all three states as given and checks none of them, so any may be null.
     */
    public final FocusState focusState;
    public final ExposureState exposureState;
    public final WhiteBalanceState whiteBalanceState;

    public CaptureMetadata(FocusState focusState, ExposureState exposureState, WhiteBalanceState whiteBalanceState) {
        this.focusState = focusState;
        this.exposureState = exposureState;
        this.whiteBalanceState = whiteBalanceState;
    }

    public final FocusState focusState() {
        return focusState;
    }

    public final ExposureState exposureState() {
        return exposureState;
    }

    public final WhiteBalanceState whiteBalanceState() {
        return whiteBalanceState;
    }
}
