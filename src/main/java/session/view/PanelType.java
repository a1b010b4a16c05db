package session.view;

import androidx.annotation.NonNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Panel that is currently open in a session; {@link #NONE} when none is.
 */
public enum PanelType {

    /** No panel open. */
    NONE,

    AUDIO_OUTPUT,

    PARTICIPANT_OPTIONS,

    ACTIVE_SPEAKER_OPTIONS,

    INVITE_PARTICIPANT,

    MEETING_DETAILS,

    MORE,

    KNOCK_REQUESTS_LIST,

    DIAL_IN,

    PREFERENCE,

    DEV_OPTIONS,

    DND_PERMISSION;

    /**
     * Built once from values(), so getEntries returns every constant in declaration order, with
     * NONE first, and the same list each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<PanelType> getEntries() {
        return $ENTRIES;
    }
}
