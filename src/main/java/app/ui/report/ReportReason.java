/*
 * Lists the report categories in a fixed order, SPAM first and OTHER last, each pairing a string
 * value with a string resource id used as its display label.
 */
package app.ui.report;

import com.zoho.meeting.sdk.android.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReportReason {
    /**
     * For every constant here the value string matches the constant's own name, so getValue()
     * returns the same text as name().
     */
    SPAM("SPAM", R.string.report_spam),
    FRAUD("FRAUD", R.string.report_fraud),
    MALWARE("MALWARE", R.string.report_malware),
    HARASSMENT("HARASSMENT", R.string.report_harassment),
    VIOLENCE("VIOLENCE", R.string.report_violence),
    CHILD_ENDANGER("CHILD_ENDANGER", R.string.report_child_endanger),
    OTHER("OTHER", R.string.report_other);

    /**
     * Built once from values(), so getEntries() keeps the declaration order.
     */
    private static final EnumEntries<ReportReason> entries = EnumEntriesKt.enumEntries(values());
    private final int label;
    @NotNull
    private final String value;

    ReportReason(String value, int label) {
        this.value = value;
        this.label = label;
    }

    @NotNull
    public static EnumEntries<ReportReason> getEntries() {
        return entries;
    }

    public final int getLabel() {
        return this.label;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
