/*
 * Wraps MeetingsMemberQueries.notifyMemberTableChangedNineteenth as a Function1, casting the
 * argument to Function1 and returning the call's result unchanged.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class FutureFilterFunction implements Function1 {
    public FutureFilterFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return MeetingsMemberQueries.notifyMemberTableChangedNineteenth((Function1) p0);
    }

    public FutureFilterFunction(int i) {}
}
