/*
 * Function1 that casts its argument to a Function1 listener and returns
 * WaitingRequestMemberQueries.notifyTableChangedSelectTwo for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class WaitingRequestTableChangedAdapter implements Function1 {
    public WaitingRequestTableChangedAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return WaitingRequestMemberQueries.notifyTableChangedSelectTwo((Function1) obj);
    }

    public WaitingRequestTableChangedAdapter(int i) {}
}
