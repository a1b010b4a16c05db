/*
 * Casts the argument to MeetingStateAccessor and passes it to
 * MeetingController.applyMeetingUpdate; the int constructor does nothing.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MeetingUpdateAction implements Function1 {
    public MeetingUpdateAction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return MeetingController.applyMeetingUpdate((MeetingStateAccessor) obj);
    }

    public MeetingUpdateAction(int i) {
    }
}
