/*
 * Function1 that casts its argument to a Function1 listener and forwards it to
 * MeetingsMemberQueries.notifyMemberTableChangedTwentyFirst, returning that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MemberTableChangedTwentyFirstAdapter implements Function1 {
    public MemberTableChangedTwentyFirstAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedTwentyFirst((Function1) obj);
    }

    public MemberTableChangedTwentyFirstAdapter(int i) {}
}
