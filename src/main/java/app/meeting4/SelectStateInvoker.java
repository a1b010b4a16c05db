/*
 * A Function1 that casts its argument to MeetingStateAccessor and returns
 * MeetingController.selectState for that accessor.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class SelectStateInvoker implements Function1 {
    public SelectStateInvoker() {
    }

    @Override
    public final Object invoke(Object arg1) {
        return MeetingController.selectState((MeetingStateAccessor) arg1);
    }

    public SelectStateInvoker(int marker) {
    }
}
