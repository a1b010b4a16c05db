/*
 * Returns the member JSON template under {meetingBaseURL}, scoped by {zsoid}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class MemberUrl implements Function0 {
    public MemberUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/member.json";
    }

    public MemberUrl(int i) {
    }
}
