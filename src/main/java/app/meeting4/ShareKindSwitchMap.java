/*
 * Builds switch tables once at class load. The published one is sized by ShareType.values() and
 * maps the SCREEN_SHARE, WHITEBOARD and CONTENT ordinals to 1, 2 and 3, leaving any other slot at
 * 0.
 */
package app.meeting4;

import app.meeting3.ShareType;

/**
 * Ordinal lookup tables; only the ShareType table is published.
 */
public abstract class ShareKindSwitchMap {
    public static final int[] $SwitchMap$app$meeting3$ShareType;

    static {
        int[] ordinals = new int[ShareType.values().length];
        // Each store has its own NoSuchFieldError catch, so a constant missing at run time leaves
        // only that slot at 0.
        try {
            ordinals[ShareType.SCREEN_SHARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ShareType.WHITEBOARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ShareType.CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$meeting3$ShareType = ordinals;
        // This array is sized by StreamKind.values() and filled by fixed index instead of by
        // ordinal: slot 0 gets 1, slot 1 gets 2, slot 3 gets 3 and slot 2 gets 4.
        int[] kindOrdinals = new int[StreamKind.values().length];
        try {
            kindOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StreamKind kind = StreamKind.AUDIO;
            kindOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StreamKind kind = StreamKind.AUDIO;
            kindOrdinals[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            StreamKind kind = StreamKind.AUDIO;
            kindOrdinals[2] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
