/*
 * Function1 that casts its argument to Function1 and returns what
 * WaitingRequestMemberQueries.getAllSingleSpecial gives for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class SubscribeCallback implements Function1 {
    public SubscribeCallback() {}

    @Override
    public final Object invoke(Object arg0) {
        return WaitingRequestMemberQueries.getAllSingleSpecial((Function1) arg0);
    }

    public SubscribeCallback(int i) {}
}
