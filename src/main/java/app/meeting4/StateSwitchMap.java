package app.meeting4;

import app.media.webrtc.u_2;

/**
 * Maps each u_2 ordinal to a dense switch case number.
 */
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$y60$u_2;

    static {
        int[] map = new int[u_2.values().length];
        // Each lookup is wrapped so that a constant missing at run time leaves its slot at 0
        // instead of failing class loading.
        try {
            map[u_2.Complete.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[u_2.Gathering.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[u_2.New.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$y60$u_2 = map;
    }
}
