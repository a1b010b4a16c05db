/*
 * Function1 that casts its argument to a Function1 listener and forwards it to
 * MeetingsMemberQueries.notifyMemberTableChangedSeventeenth, returning that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MemberTableChangedSeventeenthAdapter implements Function1 {
    public MemberTableChangedSeventeenthAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedSeventeenth((Function1) obj);
    }

    public MemberTableChangedSeventeenthAdapter(int i) {}
}
