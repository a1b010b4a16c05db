/*
 * Function1 that casts its argument to a Function1 listener and forwards it to
 * MeetingsMemberQueries.notifyMemberTableChangedThird, returning that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MemberTableChangedThirdAdapter implements Function1 {
    public MemberTableChangedThirdAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedThird((Function1) obj);
    }

    public MemberTableChangedThirdAdapter(int i) {}
}
