package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Stops media capture on the view model captured at construction, then returns Unit.INSTANCE.
 */
public final class StopMediaCaptureAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public StopMediaCaptureAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.stopMediaCapture();
        return Unit.INSTANCE;
    }
}
