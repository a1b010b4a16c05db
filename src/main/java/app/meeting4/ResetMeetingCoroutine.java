package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Resets the audio upstream (its track kept, as setVideoMuted does for the camera), then refreshes audio with an
 * undefined sub-category.
 */
public final class ResetMeetingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingController controller;

    public ResetMeetingCoroutine(MeetingController meetingController, Continuation continuation) {
        super(2, continuation);
        this.controller = meetingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetMeetingCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return new ResetMeetingCoroutine(this.controller, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Set before updateAudio so that the audio update starts a new connection.
        this.controller.mediaController.setAudioMuted(true);
        // SubCategory.UNDEFINED is passed because this refresh is not tied to a join or reconnect.
        this.controller.updateAudio(SubCategory.UNDEFINED, true);
        return Unit.INSTANCE;
    }
}
