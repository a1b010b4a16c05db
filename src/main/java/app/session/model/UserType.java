package app.session.model;

import pi0.l_2;
import re0.a_2;
import re0.c_2;

public enum UserType {
    SILENT_USER,
    AUDIO_ENABLED_USER,
    AUDIO_VIDEO_ENABLED_USER,
    ;

    private static final /* synthetic */ a_2 $ENTRIES = c_2.c(values());

    @l_2
    public static a_2<UserType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Only SILENT_USER gives true; both audio kinds give false.
     */
    public final boolean isSilentUser() {
        return this == SILENT_USER;
    }
}
