/*
 * Whether auto-exposure is still searching or has converged.
 */
package unnamed;

public enum ExposureState {
    SEARCHING,
    CONVERGED
}
