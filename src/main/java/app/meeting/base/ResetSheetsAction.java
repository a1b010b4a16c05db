package app.meeting.base;

import app.meta3.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Resets sheets on the view model captured at construction, then returns t2_2.a.
 */
public final class ResetSheetsAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public ResetSheetsAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.resetSheets();
        return t2_2.a;
    }
}
