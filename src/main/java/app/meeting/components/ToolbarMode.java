package app.meeting.components;

import re0.a_2;
import re0.c_2;

@SuppressWarnings("ALL")
public enum ToolbarMode {
    FIXED,
    NOT_FIXED,
    NONE;

    private static final a_2 $ENTRIES = c_2.c(values());

    @org.jetbrains.annotations.NotNull
    public static a_2<ToolbarMode> getEntries() {
        return $ENTRIES;
    }

}
