/*
 * Builds, once at class load, an int array sized by MediaPermission.values() that maps the AUDIO,
 * VIDEO and SCREEN_SHARE ordinals to 1, 2 and 3, for use as switch case keys; any other ordinal
 * keeps 0.
 */
package app.meeting4;

import app.meeting3.MediaPermission;

/**
 * Ordinal lookup table for switches over MediaType.
 */
public abstract class MediaKindSwitchMap {
    public static final int[] $SwitchMap$app$meeting3$MediaType;

    static {
        int[] ordinals = new int[MediaPermission.values().length];
        // Each store has its own NoSuchFieldError catch, so a constant missing at run time leaves
        // only its own slot at 0 while the others are still filled.
        try {
            ordinals[MediaPermission.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaPermission.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaPermission.SCREEN_SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$meeting3$MediaType = ordinals;
    }
}
