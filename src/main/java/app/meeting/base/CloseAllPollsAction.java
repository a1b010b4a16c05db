package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Closes all polls on the view model captured at construction, then returns Unit.INSTANCE.
 */
public final class CloseAllPollsAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public CloseAllPollsAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.closeAllPolls();
        return Unit.INSTANCE;
    }
}
