/*
 * Function1 that casts its argument to MeetingStateAccessor and returns MeetingController.selectG
 * applied to it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class StatusMapper2 implements Function1 {
    public StatusMapper2() {}

    @Override
    public final Object invoke(Object arg0) {
        return MeetingController.selectG((MeetingStateAccessor) arg0);
    }

    public StatusMapper2(int i) {}
}
