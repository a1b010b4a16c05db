package app.session.model;

import pi0.l_2;
import re0.a_2;
import re0.c_2;

public enum ReportField {

    NAME("name"),
    EMAIL("email"),
    /**
     * Each constant carries the key its value is sent under; these keys are not the constant
     * names.
     */
    MEETING_ID_LINK("meetingkey"),
    ABUSER_NAME("abuser_info"),
    ABUSE_TYPE("abuse_type"),
    DESCRIPTION("description"),
    /**
     * The key mixes case, so it does not follow the lowercase pattern of the other keys.
     */
    ABUSE_OBJECT("abuseObj"),

    ;

    private static final /* synthetic */ a_2 $ENTRIES = c_2.c(values());

    @l_2
    public static a_2<ReportField> getEntries() {
        return $ENTRIES;
    }

    @l_2
    private final String value;

    ReportField(String value) {
        this.value = value;
    }

    @l_2
    public final String getValue() {
        return this.value;
    }

}
