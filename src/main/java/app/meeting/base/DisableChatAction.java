package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Calls disableChat on the view model captured at construction, then returns Unit.INSTANCE.
 */
public final class DisableChatAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public DisableChatAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.disableChat();
        return Unit.INSTANCE;
    }
}
