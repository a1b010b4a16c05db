package app.meeting.components;

import re0.a_2;
import re0.c_2;

public enum VideoRenderMode {
    SURFACE_VIEW,
    TEXTURE_VIEW;

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final a_2 $ENTRIES = c_2.c(values());

    @org.jetbrains.annotations.NotNull
    public static a_2<VideoRenderMode> getEntries() {
        return $ENTRIES;
    }
}
