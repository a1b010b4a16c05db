package app.meeting.base;

import app.meta3.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Mutes all participants through the captured view model, then always returns t2_2.a.
 */
public final class MuteAllParticipantsAction implements Function0 {
    public final MeetingBaseViewModel $controller;

    public MuteAllParticipantsAction(MeetingBaseViewModel meetingBaseViewModel) {
        this.$controller = meetingBaseViewModel;
    }

    @Override
    public final Object invoke() {
        this.$controller.muteAllParticipants();
        return t2_2.a;
    }
}
