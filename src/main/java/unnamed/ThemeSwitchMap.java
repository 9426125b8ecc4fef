/*
 * Three int tables indexed by enum ordinal are filled once, when the class is initialized, giving
 * each listed constant a case number starting at 1.
 */
package unnamed;

// Maps enum constants to the case numbers of switch statements.
public abstract class ThemeSwitchMap {
    /**
     * Sized to the constant count, so any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$unnamed$BrightnessMode = new int[BrightnessMode.values().length];
    public static final int[] $SwitchMap$unnamed$SystemOverlay;
    public static final int[] $SwitchMap$unnamed$HapticType;

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves that slot
        // at 0 and the remaining assignments still run.
        try {
            $SwitchMap$unnamed$BrightnessMode[BrightnessMode.DARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BrightnessMode[BrightnessMode.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Allocated only after the BrightnessMode entries are filled, sized by SystemOverlay's
        // constant count.
        $SwitchMap$unnamed$SystemOverlay = new int[SystemOverlay.values().length];
        try {
            $SwitchMap$unnamed$SystemOverlay[SystemOverlay.TOP_OVERLAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SystemOverlay[SystemOverlay.BOTTOM_OVERLAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Numbers follow the order of the statements below, not the ordinals: HEAVY_IMPACT always
        // gets 4, wherever it sits in HapticType.
        $SwitchMap$unnamed$HapticType = new int[HapticType.values().length];
        try {
            $SwitchMap$unnamed$HapticType[HapticType.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HapticType[HapticType.LIGHT_IMPACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HapticType[HapticType.MEDIUM_IMPACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HapticType[HapticType.HEAVY_IMPACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HapticType[HapticType.SELECTION_CLICK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HapticType[HapticType.SUCCESS_NOTIFICATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HapticType[HapticType.WARNING_NOTIFICATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HapticType[HapticType.ERROR_NOTIFICATION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
