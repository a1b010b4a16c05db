/*
 * Wraps a MeetingBaseViewModel as a no-argument Kotlin function whose call runs
 * requestPermissionPrompt on it and returns Unit.
 */
package app.composeui;

import app.meeting.base.MeetingBaseViewModel;

import kotlin.jvm.functions.Function0;

public final class PermissionPromptAction implements Function0 {
    /**
     * Set once at construction and read on each call, so a null here fails only when invoke runs.
     */
    public final MeetingBaseViewModel presenter;

    public PermissionPromptAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.presenter = meetingBaseViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.requestPermissionPrompt();
        return kotlin.Unit.INSTANCE;
    }
}
