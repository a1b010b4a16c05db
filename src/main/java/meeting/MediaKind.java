/*
 * Media kinds, each paired with the lowercase string that getValue returns.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MediaKind {
    /**
     * SCREEN_SHARE maps to screenshare with no underscore, so lowercasing the constant name does
     * not give the value; use getValue.
     */
    AUDIO("audio"),
    VIDEO("video"),
    SCREEN_SHARE("screenshare");

    private static final EnumEntries<MediaKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    MediaKind(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<MediaKind> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
