/*
 * Static switch lookup for CameraFace, built once when the class loads. Each store sits in its own
 * try, so a NoSuchFieldError on one constant does not stop the other.
 */
package app.meeting4;

import app.meeting3.CameraFace;

/**
 * Maps CameraFace ordinals to case numbers: FRONT 1, BACK 2, others 0.
 */
public abstract class SwitchMapHolderC {
    public static final int[] $SwitchMap$app$meeting3$CameraFacing;

    static {
        // Sized from values(), so every ordinal of the running enum has a slot.
        int[] ordinals = new int[CameraFace.values().length];
        try {
            ordinals[CameraFace.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            ordinals[CameraFace.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$meeting3$CameraFacing = ordinals;
    }
}
