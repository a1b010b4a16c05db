package app.meeting.base;

import app.meta3.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Resets polls on the view model captured at construction, then returns t2_2.a.
 */
public final class ResetPollsAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public ResetPollsAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.resetPolls();
        return t2_2.a;
    }
}
