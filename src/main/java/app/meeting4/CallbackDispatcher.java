/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedThird to a Function1. The argument must
 * itself be a Function1, or the cast throws.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements Function1 {
    public CallbackDispatcher() {}

    public CallbackDispatcher(int i) {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedThird((Function1) obj);
    }
}
