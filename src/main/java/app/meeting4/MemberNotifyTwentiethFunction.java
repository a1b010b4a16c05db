/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedTwentieth to Function1: the argument is
 * cast to Function1, passed on, and the result returned.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MemberNotifyTwentiethFunction implements Function1 {
    public MemberNotifyTwentiethFunction() {}

    @Override
    public final Object invoke(Object it) {
        return MeetingsMemberQueries.notifyMemberTableChangedTwentieth((Function1) it);
    }

    public MemberNotifyTwentiethFunction(int i) {}
}
