/*
 * Enum with two media kinds, VIDEO and AUDIO, each pairing an int type code with a lowercase
 * string id.
 */
package app.meeting.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum MediaType2 {
    VIDEO(0, "video"),
    AUDIO(1, "audio");

    private static final EnumEntries<MediaType2> entries = EnumEntriesKt.enumEntries(values());
    private final int type;
    @NotNull
    private final String id;

    /**
     * The codes given are 0 for VIDEO and 1 for AUDIO, which match each constant's ordinal, but
     * getType returns the stored field and not the ordinal.
     */
    MediaType2(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public final int getType() {
        return this.type;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public static EnumEntries<MediaType2> getEntries() {
        return entries;
    }
}
