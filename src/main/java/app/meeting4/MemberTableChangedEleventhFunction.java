/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedEleventh to Function1: invoke casts its
 * argument to Function1 and returns that call's result, throwing ClassCastException for any other
 * type.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * MemberTableChangedEleventhFunction - forwards to MeetingsMemberQueries.notifyMemberTableChangedEleventh().
 */
public final class MemberTableChangedEleventhFunction implements Function1 {
    public MemberTableChangedEleventhFunction() {}

    @Override
    public final Object invoke(Object query) {
        return MeetingsMemberQueries.notifyMemberTableChangedEleventh((Function1) query);
    }

    public MemberTableChangedEleventhFunction(int i) {}

}
