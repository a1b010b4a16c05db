/*
 * Names the meeting settings that can be switched as fixed constants and exposes them as an
 * EnumEntries list.
 */
package app.meeting.action;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MeetingSetting {
    ATTENDEE_ENTRY_EXIT_SOUND,
    CHAT_SOUND,
    ATTENDEE_ENTRY_EXIT_NOTIFICATION,
    ALLOW_ATTENDEES_TO_UNMUTE,
    LIVE_TRANSCRIPTION,
    ALLOW_ATTENDEES_TO_SS,
    IS_HIGH_PASS_FILTER_ENABLED;

    /**
     * Built once at class load from values(), so each getEntries call returns the same list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MeetingSetting> getEntries() {
        return $ENTRIES;
    }
}
