package app.meeting4;

import app.meeting3.MediaType;

/**
 * Ordinal lookup table for switches over MediaType.
 */
public abstract class MediaKindSwitchMap {
    public static final int[] $SwitchMap$app$meeting3$MediaType;

    static {
        // Values: AUDIO maps to 1, VIDEO to 2, SCREEN_SHARE to 3; any other constant stays 0.
        int[] ordinals = new int[MediaType.values().length];
        try {
            ordinals[MediaType.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaType.SCREEN_SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$meeting3$MediaType = ordinals;
    }
}
