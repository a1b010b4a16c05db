package app.session.model;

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

    /**
     * The type a session has before its details say otherwise: a video conference.
     */
    @NotNull
    public static ConferenceType defaultType() {
        return VIDEO_CONFERENCE;
    }
}
