package ui.handlers;

import pi0.l_2;

import re0.a_2;
import re0.c_2;

public enum PlaybackState {
    START,
    PAUSE,
    RESUME,
    STOP,
    NOT_STARTED;

    /**
     * Entry list is built once from values() and shared by all callers.
     */
    private static final a_2 $ENTRIES = c_2.c(values());

    @l_2
    public static a_2<PlaybackState> getEntries() {
        return $ENTRIES;
    }
}
