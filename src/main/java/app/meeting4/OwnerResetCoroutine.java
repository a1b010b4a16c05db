/*
 * Coroutine that sets the media controller's video to muted and then calls startVideoIfPermitted
 * on the same controller. invoke builds a fresh instance through create and runs invokeSuspend at
 * once; neither step suspends, so both run before Unit is returned.
 */
package app.meeting4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OwnerResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingController owner;

    public OwnerResetCoroutine(MeetingController meetingController, Continuation continuation) {
        super(2, continuation);
        this.owner = meetingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OwnerResetCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OwnerResetCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Muting comes first, so the video is already muted when startVideoIfPermitted runs with
        // UNDEFINED and true.
        this.owner.mediaController.setVideoMuted(true);
        this.owner.startVideoIfPermitted(SubCategory.UNDEFINED, true);
        return Unit.INSTANCE;
    }
}
