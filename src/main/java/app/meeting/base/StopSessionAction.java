package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Stops the session on the view model captured at construction, then returns Unit.INSTANCE.
 */
public final class StopSessionAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public StopSessionAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.stopSession();
        return Unit.INSTANCE;
    }
}
