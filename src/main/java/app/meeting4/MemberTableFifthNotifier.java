/*
 * A Function1 that casts its argument to Function1, passes it to
 * MeetingsMemberQueries.notifyMemberTableChangedFifth and returns that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MemberTableFifthNotifier implements Function1 {
    public MemberTableFifthNotifier() {
    }

    @Override
    public final Object invoke(Object arg1) {
        return MeetingsMemberQueries.notifyMemberTableChangedFifth((Function1) arg1);
    }

    public MemberTableFifthNotifier(int marker) {
    }
}
