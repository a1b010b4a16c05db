/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedSecond to Function1: invoke casts its
 * argument to Function1 and returns that call's result, throwing ClassCastException for any other
 * type.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * MemberTableChangedSecondFunction - forwards to MeetingsMemberQueries.notifyMemberTableChangedSecond().
 */
public final class MemberTableChangedSecondFunction implements Function1 {
    public MemberTableChangedSecondFunction() {}

    @Override
    public final Object invoke(Object query) {
        return MeetingsMemberQueries.notifyMemberTableChangedSecond((Function1) query);
    }

    public MemberTableChangedSecondFunction(int i) {}

}
