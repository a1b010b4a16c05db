/*
 * Names three pages with no data per constant; getEntries returns them in declaration order as a
 * Kotlin entry list.
 */
package app.session.model;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportPage {
    REPORT_ABUSE_PAGE,
    PRIVACY_POLICY_PAGE,
    RECENT_MEETINGS_PAGE,
    ;

    private static final /* synthetic */ EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReportPage> getEntries() {
        return $ENTRIES;
    }
}
