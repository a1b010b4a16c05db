/*
 * Function1 that casts its argument to a Function1 listener and forwards it to
 * MeetingsMemberQueries.notifyMemberTableChangedSixth, returning that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MemberTableChangedSixthAdapter implements Function1 {
    public MemberTableChangedSixthAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedSixth((Function1) obj);
    }

    public MemberTableChangedSixthAdapter(int i) {}
}
