/*
 * Coroutine body that refreshes the controller's audio for a conference. create and invoke each
 * build a fresh instance that carries the same controller and ConferenceInfo, and invokeSuspend
 * makes one updateAudio call, then completes with Unit.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class JoinMeetingCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingController controller;
    public final ConferenceInfo conferenceInfo;

    public JoinMeetingCoroutine2(MeetingController meetingController, ConferenceInfo conferenceInfo, Continuation continuation) {
        super(2, continuation);
        this.controller = meetingController;
        this.conferenceInfo = conferenceInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JoinMeetingCoroutine2(this.controller, this.conferenceInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return new JoinMeetingCoroutine2(this.controller, this.conferenceInfo, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The sub-category comes from isReconnect. For example, a reconnecting conference uses
        // RECONNECT_AUDIO_UPSTREAM and a first join uses JOIN_MEETING; both pass true.
        this.controller.updateAudio(this.conferenceInfo.isReconnect() ? SubCategory.RECONNECT_AUDIO_UPSTREAM : SubCategory.JOIN_MEETING, true);
        return Unit.INSTANCE;
    }
}
