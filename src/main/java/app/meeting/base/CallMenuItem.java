package app.meeting.base;

import pi0.l_2;

public enum CallMenuItem {
    NONE,
    INVITE_PARTICIPANT,
    MORE,
    REQUEST_TO_UNMUTE,
    KNOCK_REQUESTS_LIST;

    /**
     * Built once from values() at class initialization. getEntries always returns this same
     * object.
     */
    private static final re0.a_2 $ENTRIES = re0.c_2.c(values());

    @l_2
    public static re0.a_2<CallMenuItem> getEntries() {
        return $ENTRIES;
    }
}
