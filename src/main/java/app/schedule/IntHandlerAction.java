/*
 * A one-argument callback that casts its argument to Integer, passes it to the captured
 * ScheduleViewModel's setConferenceTypeAndLog, and returns Unit.INSTANCE.
 */
package app.schedule;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IntHandlerAction implements Function1 {
    public final ScheduleViewModel handler;

    public IntHandlerAction(ScheduleViewModel scheduleViewModel) {
        this.handler = scheduleViewModel;
    }

    @Override
    public final Object invoke(Object conferenceType) {
        this.handler.setConferenceTypeAndLog((Integer) conferenceType);
        return Unit.INSTANCE;
    }
}
