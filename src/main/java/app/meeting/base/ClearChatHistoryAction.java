package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Clears chat history through the view model captured at construction, then returns Unit.INSTANCE.
 */
public final class ClearChatHistoryAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public ClearChatHistoryAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.clearChatHistory();
        return Unit.INSTANCE;
    }
}
