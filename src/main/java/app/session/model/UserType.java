/*
 * Three user levels with one predicate: isSilentUser is true only for SILENT_USER and false for
 * both enabled levels.
 */
package app.session.model;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserType {
    SILENT_USER,
    AUDIO_ENABLED_USER,
    AUDIO_VIDEO_ENABLED_USER,
    ;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<UserType> getEntries() {
        return $ENTRIES;
    }

    public final boolean isSilentUser() {
        return this == SILENT_USER;
    }
}
