/*
 * Returns, from invoke, a member search URL template with paging placeholders {index} and {count}
 * and a {query} value. Its isConfirmed and searchBy parameters are fixed.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class MemberSearchUrl implements Function0 {
    public MemberSearchUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v0/{zsoid}/member.json?index={index}&count={count}&isConfirmed=true&searchBy=SBY_EMAIL&searchVal={query}";
    }

    public MemberSearchUrl(int i) {}
}
