package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Mutes all participants through the captured view model, then always returns Unit.INSTANCE.
 */
public final class MuteAllParticipantsAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public MuteAllParticipantsAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.muteAllParticipants();
        return Unit.INSTANCE;
    }
}
