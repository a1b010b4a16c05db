/*
 * Returns the org JSON template, scoped by {zuid} instead of the {zsoid} used in templates such as
 * MemberUrl.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class OrgUrl implements Function0 {
    public OrgUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v0/{zuid}/org.json";
    }

    public OrgUrl(int i) {
    }
}
