/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedSixteenth to Function1: invoke casts its
 * argument to Function1 and returns that call's result, throwing ClassCastException for any other
 * type.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * MemberTableChangedSixteenthFunction - forwards to MeetingsMemberQueries.notifyMemberTableChangedSixteenth().
 */
public final class MemberTableChangedSixteenthFunction implements Function1 {
    public MemberTableChangedSixteenthFunction() {}

    @Override
    public final Object invoke(Object query) {
        return MeetingsMemberQueries.notifyMemberTableChangedSixteenth((Function1) query);
    }

    public MemberTableChangedSixteenthFunction(int i) {}

}
