/*
 * Static lookup from LayoutMode ordinal to switch case number: STAGE 1, GRID 2, any other constant
 * 0. Each store sits in its own try, so a constant missing at run time leaves its slot 0.
 */
package app.meeting4;

import app.meeting3.LayoutMode;

public abstract class SwitchMapHolderA {
    public static final int[] $SwitchMap$app$meeting3$LayoutMode;

    static {
        int[] ordinals = new int[LayoutMode.values().length];
        try {
            ordinals[LayoutMode.STAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LayoutMode.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$meeting3$LayoutMode = ordinals;
    }
}
