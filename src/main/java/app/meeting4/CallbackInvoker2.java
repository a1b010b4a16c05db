/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedFourth to a Function1. The argument must be
 * a Function1, or the cast throws ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackInvoker2 implements Function1 {
    public CallbackInvoker2() {}

    public CallbackInvoker2(int i) {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedFourth((Function1) obj);
    }
}
