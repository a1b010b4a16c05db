package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Resets sheets on the view model captured at construction, then returns Unit.INSTANCE.
 */
public final class ResetSheetsAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public ResetSheetsAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.resetSheets();
        return Unit.INSTANCE;
    }
}
