package app.ui.report;

import com.zoho.meeting.sdk.android.R2;

import pi0.l_2;

public enum ReportReason {
    /**
     * The first argument is the wire value sent out and must stay stable; the second is the
     * display string resource.
     */
    SPAM("SPAM", R2.string.reportSpam),
    FRAUD("FRAUD", R2.string.reportFraud),
    MALWARE("MALWARE", R2.string.reportMalware),
    HARASSMENT("HARASSMENT", R2.string.reportHarassment),
    VIOLENCE("VIOLENCE", R2.string.reportViolence),
    CHILD_ENDANGER("CHILD_ENDANGER", R2.string.reportChildEndanger),
    OTHER("OTHER", R2.string.reportOther);

    /**
     * Built once from values(), in declaration order, so reordering the constants changes the
     * order of the entries.
     */
    private static final re0.a_2 entries = re0.c_2.c(values());
    private final int label;
    @l_2
    private final String value;

    ReportReason(String str, int i) {
        this.value = str;
        this.label = i;
    }

    @l_2
    public static re0.a_2<ReportReason> getEntries() {
        return entries;
    }

    public final int getLabel() {
        return this.label;
    }

    @l_2
    public final String getValue() {
        return this.value;
    }
}
