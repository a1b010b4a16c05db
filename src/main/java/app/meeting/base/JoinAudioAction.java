package app.meeting.base;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Holds the context until invoked. Every invocation passes that same context to joinAudio, then
 * returns Unit.INSTANCE.
 */
public final class JoinAudioAction implements Function0 {
    public final Context $context;
    public final MeetingBaseViewModel $controller;

    public JoinAudioAction(MeetingBaseViewModel meetingBaseViewModel, Context context) {
        this.$controller = meetingBaseViewModel;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        this.$controller.joinAudio(this.$context);
        return Unit.INSTANCE;
    }
}
