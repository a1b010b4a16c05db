/*
 * Casts its argument to MeetingStateAccessor and returns MeetingController.seventhCallOf for it;
 * an argument of another type throws ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ItemMapper implements Function1 {
    public ItemMapper() {
    }

    @Override
    public final Object invoke(Object meetingStateAccessor) {
        return MeetingController.seventhCallOf((MeetingStateAccessor) meetingStateAccessor);
    }

    public ItemMapper(int i) {
    }
}
