package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Refreshes polls on the view model captured at construction, then returns Unit.INSTANCE.
 */
public final class RefreshPollsAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public RefreshPollsAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.refreshPolls();
        return Unit.INSTANCE;
    }
}
