package app.meeting4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Mutes video, then tries to restart it under the undefined subcategory.
 */
public final class OwnerResetCoroutine extends SuspendLambda implements Function2 {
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
        return ((OwnerResetCoroutine) create((vf0.s0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pe0.a_2 coroutineSingletons = pe0.a_2.COROUTINE_SUSPENDED;
        ge0.l1_2.n(obj);
        // Muting first leaves video off if the restart is not permitted.
        this.owner.mediaController.setVideoMuted(true);
        this.owner.startVideoIfPermitted(SubCategory.UNDEFINED, true);
        return Unit.INSTANCE;
    }
}
