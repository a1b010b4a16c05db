package app.meeting.base;

import app.meta3.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Cancels sharing on the view model captured at construction, then returns t2_2.a.
 */
public final class CancelShareAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public CancelShareAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.cancelShare();
        return t2_2.a;
    }
}
