/*
 * Wraps MeetingsMemberQueries.notifyMemberTableChangedTenth as a Function1: the argument is cast
 * to Function1, passed on, and the result returned unchanged.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackFunction implements Function1 {
    public CallbackFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return MeetingsMemberQueries.notifyMemberTableChangedTenth((Function1) p0);
    }

    public CallbackFunction(int i) {}
}
