/*
 * Tags where a reaction came from and answers simple checks on that origin.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReactionSource {
    USER_REACTION,
    CONFERENCE_REACTION,
    MEDIA_SERVER_REACTION,
    NONE;

    private static final EnumEntries<ReactionSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReactionSource> getEntries() {
        return $ENTRIES;
    }

    /**
     * True for every source but NONE, including MEDIA_SERVER_REACTION, which is neither a
     * conference nor a user reaction.
     */
    public final boolean canShowEmojiReaction() {
        return this != NONE;
    }

    public final boolean isConferenceReaction() {
        return this == CONFERENCE_REACTION;
    }

    public final boolean isUserReaction() {
        return this == USER_REACTION;
    }
}
