/*
 * Same three media kinds as MediaKind by constant name, but with no string value attached; entries
 * are cached once.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MediaType2 {
    AUDIO,
    VIDEO,
    SCREEN_SHARE;

    private static final EnumEntries<MediaType2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MediaType2> getEntries() {
        return $ENTRIES;
    }
}
