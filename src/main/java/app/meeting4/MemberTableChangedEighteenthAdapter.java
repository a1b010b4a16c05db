/*
 * Function1 that casts its argument to a Function1 listener and forwards it to
 * MeetingsMemberQueries.notifyMemberTableChangedEighteenth, returning that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MemberTableChangedEighteenthAdapter implements Function1 {
    public MemberTableChangedEighteenthAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedEighteenth((Function1) obj);
    }

    public MemberTableChangedEighteenthAdapter(int i) {}
}
