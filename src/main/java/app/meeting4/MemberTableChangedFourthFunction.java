/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedFourth to Function1: invoke casts its
 * argument to Function1 and returns that call's result, throwing ClassCastException for any other
 * type.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * MemberTableChangedFourthFunction - forwards to MeetingsMemberQueries.notifyMemberTableChangedFourth().
 */
public final class MemberTableChangedFourthFunction implements Function1 {
    public MemberTableChangedFourthFunction() {}

    @Override
    public final Object invoke(Object query) {
        return MeetingsMemberQueries.notifyMemberTableChangedFourth((Function1) query);
    }

    public MemberTableChangedFourthFunction(int i) {}

}
