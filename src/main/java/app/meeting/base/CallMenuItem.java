package app.meeting.base;

import org.jetbrains.annotations.NotNull;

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

    @NotNull
    public static re0.a_2<CallMenuItem> getEntries() {
        return $ENTRIES;
    }
}
