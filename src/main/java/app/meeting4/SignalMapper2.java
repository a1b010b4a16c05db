/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedTwelfth to a Function1. The argument must
 * be a Function1, or the cast throws.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class SignalMapper2 implements Function1 {
    public SignalMapper2() {}

    public SignalMapper2(int i) {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedTwelfth((Function1) obj);
    }
}
