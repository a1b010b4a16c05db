package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Clears pending requests through the view model captured at construction, then returns Unit.INSTANCE.
 */
public final class ClearPendingRequestsAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public ClearPendingRequestsAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.clearPendingRequests();
        return Unit.INSTANCE;
    }
}
