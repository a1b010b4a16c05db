/*
 * Maps LayoutMode ordinals to case numbers: STAGE to 1 and GRID to 2. Every other mode keeps 0.
 */
package app.meeting4;

import app.meeting3.LayoutMode;

public abstract class StageGridSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LayoutMode.values().length];
        // A constant missing at runtime throws NoSuchFieldError, which is caught so that only that
        // slot stays 0.
        try {
            mapping[LayoutMode.STAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutMode.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
