/*
 * Function1 that casts its argument to a MeetingStateAccessor and returns
 * MeetingController.selectC for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class InfoAdapter implements Function1 {
    public InfoAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingController.selectC((MeetingStateAccessor) obj);
    }

    public InfoAdapter(int i) {}
}
