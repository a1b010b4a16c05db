/*
 * Lists seven attachment categories and exposes them as a Kotlin EnumEntries list, built once from
 * values() when the class loads.
 */
package app.chat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AttachmentFilter {
    ALL,
    IMAGES,
    VIDEO,
    LINKS,
    FILES,
    AUDIO,
    VOICE_MESSAGE;

    @NotNull
    public static EnumEntries<AttachmentFilter> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<AttachmentFilter> ENTRIES;

    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
