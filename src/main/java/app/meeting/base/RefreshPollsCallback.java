package app.meeting.base;

import app.meta3.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Refreshes polls on the view model captured at construction, then returns t2_2.a.
 */
public final class RefreshPollsCallback implements Function0 {
    public final MeetingBaseViewModel $controller;

    public RefreshPollsCallback(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.refreshPolls();
        return t2_2.a;
    }
}
