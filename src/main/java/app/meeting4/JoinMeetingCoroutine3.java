/*
 * Suspend lambda that tries once to start the local video, tagging the attempt as a reconnect or a
 * fresh join according to the conference info it captured. It never suspends, so invoke runs the
 * whole body straight away and returns Unit.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class JoinMeetingCoroutine3 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeetingController controller;
    public final ConferenceInfo request;

    public JoinMeetingCoroutine3(MeetingController meetingController, ConferenceInfo conferenceInfo, Continuation continuation) {
        super(2, continuation);
        this.controller = meetingController;
        this.request = conferenceInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure handed in on resume before any video work starts.
        ResultKt.throwOnFailure(obj);
        // isReconnect picks the sub-category: true gives RECONNECT and false gives JOIN_MEETING,
        // while the true flag is passed in both cases.
        this.controller.startVideoIfPermitted(this.request.isReconnect() ? SubCategory.RECONNECT : SubCategory.JOIN_MEETING, true);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((JoinMeetingCoroutine3) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JoinMeetingCoroutine3(this.controller, this.request, continuation);
    }
}
