package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Cancels sharing on the view model captured at construction, then returns Unit.INSTANCE.
 */
public final class CancelShareAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public CancelShareAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.cancelShare();
        return Unit.INSTANCE;
    }
}
