package app.session.model;

import com.zoho.meeting.sdk.android.R;
import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConferenceType {
    AUDIO_CONFERENCE,
    VIDEO_CONFERENCE,
    ;

    private static final /* synthetic */ EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ConferenceType> getEntries() {
        return $ENTRIES;
    }

    /**
     * The two checks are exclusive, and one of them is always true.
     */
    public final boolean isAudioConference() {
        return this == AUDIO_CONFERENCE;
    }

    public final boolean isVideoConference() {
        return this == VIDEO_CONFERENCE;
    }

    /** The type of the session running now; the default type until a session sets its own. */
    private static ConferenceType current = defaultType();

    @NotNull
    public static ConferenceType getCurrent() {
        return current;
    }

    public static void setCurrent(@NotNull ConferenceType type) {
        current = type;
    }

    /** The label of the action that ends this kind of session: leave the call or the meeting. */
    public final int getEndStringRes() {
        return this == AUDIO_CONFERENCE ? R.string.avlm_leave_call : R.string.avlm_leave_meeting;
    }

    /**
     * The type a session has before its details say otherwise: a video conference.
     */
    @NotNull
    public static ConferenceType defaultType() {
        return VIDEO_CONFERENCE;
    }
}
