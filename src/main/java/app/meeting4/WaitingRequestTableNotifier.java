/*
 * A Function1 that casts its argument to Function1, passes it to
 * WaitingRequestMemberQueries.notifyTableChangedSelectFive and returns that call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class WaitingRequestTableNotifier implements Function1 {
    public WaitingRequestTableNotifier() {
    }

    @Override
    public final Object invoke(Object arg1) {
        return WaitingRequestMemberQueries.notifyTableChangedSelectFive((Function1) arg1);
    }

    public WaitingRequestTableNotifier(int marker) {
    }
}
