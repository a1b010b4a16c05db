/*
 * Adapts ShareRequestMemberQueries.notifyMemberTableChangedSixth to Function1, casting the
 * argument to Function1 and returning the call's result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ShareRequestNotifyFunction implements Function1 {
    public ShareRequestNotifyFunction() {}

    @Override
    public final Object invoke(Object it) {
        return ShareRequestMemberQueries.notifyMemberTableChangedSixth((Function1) it);
    }

    public ShareRequestNotifyFunction(int i) {}
}
