package app.meeting.base;

import app.meta3.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Closes all polls on the view model captured at construction, then returns t2_2.a.
 */
public final class CloseAllPollsAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public CloseAllPollsAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.closeAllPolls();
        return t2_2.a;
    }
}
