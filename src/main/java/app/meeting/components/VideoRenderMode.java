/*
 * Two render modes, SURFACE_VIEW and TEXTURE_VIEW; getEntries returns a list built once from
 * values() when the enum loads.
 */
package app.meeting.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoRenderMode {
    SURFACE_VIEW,
    TEXTURE_VIEW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static EnumEntries<VideoRenderMode> getEntries() {
        return $ENTRIES;
    }
}
