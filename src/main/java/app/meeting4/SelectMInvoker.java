/*
 * A Function1 that casts its argument to MeetingStateAccessor and returns
 * MeetingController.selectM applied to it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class SelectMInvoker implements Function1 {
    public SelectMInvoker() {
    }

    @Override
    public final Object invoke(Object arg1) {
        return MeetingController.selectM((MeetingStateAccessor) arg1);
    }

    public SelectMInvoker(int marker) {
    }
}
