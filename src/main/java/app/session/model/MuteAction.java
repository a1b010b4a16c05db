package app.session.model;

import pi0.l_2;
import re0.a_2;
import re0.c_2;

public enum MuteAction {
    /**
     * Each api name matches its constant name, so both spellings must change together.
     */
    MUTE("MUTE"),
    UNMUTE("UNMUTE"),
    IN_PROGRESS("IN_PROGRESS"),
    NONE("NONE"),
    ;

    MuteAction(String apiName) {
        this.apiName = apiName;
    }

    @l_2
    public static a_2<MuteAction> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ a_2 $ENTRIES = c_2.c(values());

    @l_2
    private final String apiName;

    /**
     * True only for a settled MUTE or UNMUTE; IN_PROGRESS and NONE give false.
     */
    public final boolean enabled() {
        return this == MUTE || this == UNMUTE;
    }

    @l_2
    public final String getApiName() {
        return apiName;
    }

    public final boolean isMute() {
        return this == MUTE;
    }

    public final boolean isUnMute() {
        return this == UNMUTE;
    }
}
