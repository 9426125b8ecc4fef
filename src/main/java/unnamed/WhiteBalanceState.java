/*
 * The progress of automatic white balance; ImageTest requires CONVERGED for a frame to count as
 * settled.
 */
package unnamed;

public enum WhiteBalanceState {
    SEARCHING,
    CONVERGED
}
