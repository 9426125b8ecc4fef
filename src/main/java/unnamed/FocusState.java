/*
 * Where autofocus stands: still searching, or focused by a locked or a passive scan.
 */
package unnamed;

public enum FocusState {
    SEARCHING,
    LOCKED_FOCUSED,
    PASSIVE_FOCUSED
}
