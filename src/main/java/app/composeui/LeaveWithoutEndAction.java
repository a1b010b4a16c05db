package app.composeui;

import app.meeting.base.MeetingBaseViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that makes the view model leave without ending, then returns Unit.
 */
public final class LeaveWithoutEndAction implements Function0 {
    public final MeetingBaseViewModel presenter;

    public LeaveWithoutEndAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.presenter = meetingBaseViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.leaveWithoutEnd();
        return kotlin.Unit.INSTANCE;
    }
}
