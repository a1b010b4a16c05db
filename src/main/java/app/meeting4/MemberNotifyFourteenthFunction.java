/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedFourteenth to Function1: the argument is
 * cast to Function1, passed on, and the result returned.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MemberNotifyFourteenthFunction implements Function1 {
    public MemberNotifyFourteenthFunction() {}

    @Override
    public final Object invoke(Object it) {
        return MeetingsMemberQueries.notifyMemberTableChangedFourteenth((Function1) it);
    }

    public MemberNotifyFourteenthFunction(int i) {}
}
