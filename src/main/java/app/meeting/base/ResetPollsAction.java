package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Resets polls on the view model captured at construction, then returns Unit.INSTANCE.
 */
public final class ResetPollsAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public ResetPollsAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.resetPolls();
        return Unit.INSTANCE;
    }
}
