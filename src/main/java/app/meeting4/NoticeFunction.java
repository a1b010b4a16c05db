/*
 * Casts the argument to Function1 and passes it to
 * WaitingRequestMemberQueries.notifyTableChangedSelectThree; the int constructor does nothing.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class NoticeFunction implements Function1 {
    public NoticeFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WaitingRequestMemberQueries.notifyTableChangedSelectThree((Function1) obj);
    }

    public NoticeFunction(int i) {
    }
}
