package app.meeting.base;

import app.meta3.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Clears chat history through the view model captured at construction, then returns t2_2.a.
 */
public final class ClearChatHistoryAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public ClearChatHistoryAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.clearChatHistory();
        return t2_2.a;
    }
}
