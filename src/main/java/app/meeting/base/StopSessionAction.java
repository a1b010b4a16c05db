package app.meeting.base;

import app.meta3.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Stops the session on the view model captured at construction, then returns t2_2.a.
 */
public final class StopSessionAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public StopSessionAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.stopSession();
        return t2_2.a;
    }
}
