package app.session.model;

import pi0.l_2;
import re0.a_2;
import re0.c_2;

public enum ReportPage {
    /**
     * Declaration order sets the ordinals, so inserting a constant here shifts later ones.
     */
    REPORT_ABUSE_PAGE,
    PRIVACY_POLICY_PAGE,
    RECENT_MEETINGS_PAGE,
    ;

    private static final /* synthetic */ a_2 $ENTRIES =
            c_2.c(values());

    @l_2
    public static a_2<ReportPage> getEntries() {
        return $ENTRIES;
    }
}
