/*
 * Wraps MeetingsMemberQueries.notifyMemberTableChangedFirst as a Function1, casting the argument
 * to Function1 and returning the call's result unchanged.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class FutureMapFunction implements Function1 {
    public FutureMapFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return MeetingsMemberQueries.notifyMemberTableChangedFirst((Function1) p0);
    }

    public FutureMapFunction(int i) {}
}
