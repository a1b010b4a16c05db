/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedNinth to Function1, casting the argument to
 * Function1 and returning what the call gives.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MemberNotifyNinthFunction implements Function1 {
    public MemberNotifyNinthFunction() {}

    @Override
    public final Object invoke(Object it) {
        return MeetingsMemberQueries.notifyMemberTableChangedNinth((Function1) it);
    }

    public MemberNotifyNinthFunction(int i) {}
}
