package app.session.model;

import pi0.l_2;
import re0.a_2;
import re0.c_2;

public enum ConferenceType {
    AUDIO_CONFERENCE,
    VIDEO_CONFERENCE,
    ;

    private static final /* synthetic */ a_2 $ENTRIES =
            c_2.c(values());

    @l_2
    public static a_2<ConferenceType> getEntries() {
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
}
