/*
 * A Function1 that casts its argument to Function1, passes it to
 * MeetingsMemberQueries.notifyMemberTableChangedEleventh and returns that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MemberTableEleventhNotifier implements Function1 {
    public MemberTableEleventhNotifier() {
    }

    @Override
    public final Object invoke(Object arg1) {
        return MeetingsMemberQueries.notifyMemberTableChangedEleventh((Function1) arg1);
    }

    public MemberTableEleventhNotifier(int marker) {
    }
}
