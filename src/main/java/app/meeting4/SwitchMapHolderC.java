package app.meeting4;

import app.meeting3.CameraFacing;

/**
 * Maps CameraFacing ordinals to case numbers: FRONT 1, BACK 2, others 0.
 */
public abstract class SwitchMapHolderC {
    public static final int[] $SwitchMap$app$meeting3$CameraFacing;

    static {
        int[] ordinals = new int[CameraFacing.values().length];
        try {
            ordinals[CameraFacing.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            ordinals[CameraFacing.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$meeting3$CameraFacing = ordinals;
    }
}
