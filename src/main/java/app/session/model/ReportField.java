/*
 * Maps each field of an abuse report to the key string it is sent under, read through getValue.
 */
package app.session.model;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportField {

    NAME("name"),
    EMAIL("email"),
    /**
     * Keys do not follow the constant names: MEETING_ID_LINK sends "meetingkey", ABUSER_NAME sends
     * "abuser_info" and ABUSE_OBJECT sends "abuseObj".
     */
    MEETING_ID_LINK("meetingkey"),
    ABUSER_NAME("abuser_info"),
    ABUSE_TYPE("abuse_type"),
    DESCRIPTION("description"),
    ABUSE_OBJECT("abuseObj"),

    ;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReportField> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    private final String value;

    ReportField(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

}
