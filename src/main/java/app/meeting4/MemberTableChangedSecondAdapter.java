/*
 * Function1 that casts its argument to a Function1 listener and forwards it to
 * MeetingsMemberQueries.notifyMemberTableChangedSecond, returning that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MemberTableChangedSecondAdapter implements Function1 {
    public MemberTableChangedSecondAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedSecond((Function1) obj);
    }

    public MemberTableChangedSecondAdapter(int i) {}
}
