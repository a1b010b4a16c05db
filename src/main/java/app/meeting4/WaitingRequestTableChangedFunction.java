/*
 * Adapts WaitingRequestMemberQueries.notifyTableChangedSelectOne to Function1: invoke casts its
 * argument to Function1 and returns that call's result, throwing ClassCastException for any other
 * type.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * WaitingRequestTableChangedFunction - forwards to WaitingRequestMemberQueries.notifyTableChangedSelectOne().
 */
public final class WaitingRequestTableChangedFunction implements Function1 {
    public WaitingRequestTableChangedFunction() {}

    @Override
    public final Object invoke(Object query) {
        return WaitingRequestMemberQueries.notifyTableChangedSelectOne((Function1) query);
    }

    public WaitingRequestTableChangedFunction(int i) {}

}
