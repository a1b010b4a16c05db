/*
 * The array has one slot for each IceGatheringState constant, and any slot not set below stays 0.
 * Each write catches NoSuchFieldError, so a constant missing at run time leaves its slot at 0
 * rather than failing class initialization.
 */
package app.meeting4;

import app.media.webrtc.IceGatheringState;

/**
 * Maps each IceGatheringState ordinal to a dense switch case number.
 */
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$y60$u_2;

    static {
        int[] map = new int[IceGatheringState.values().length];
        try {
            map[IceGatheringState.Complete.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[IceGatheringState.Gathering.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[IceGatheringState.New.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$y60$u_2 = map;
    }
}
