package app.meeting.components;

import re0.a_2;
import re0.c_2;

@SuppressWarnings("ALL")
public enum CursorAnimationMode {
    MOVE_AND_HIDE,
    MOVE_WAIT_AND_HIDE;

    private static final a_2 $ENTRIES = c_2.c(values());

    @org.jetbrains.annotations.NotNull
    public static a_2<CursorAnimationMode> getEntries() {
        return $ENTRIES;
    }
}
