/*
 * The two brightness themes a value may take, light and dark.
 */
package unnamed;

public enum BrightnessMode {
    LIGHT,
    DARK
}
