package app.meeting.base;

import app.meta3.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Clears pending requests through the view model captured at construction, then returns t2_2.a.
 */
public final class ClearPendingRequestsAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public ClearPendingRequestsAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.clearPendingRequests();
        return t2_2.a;
    }
}
