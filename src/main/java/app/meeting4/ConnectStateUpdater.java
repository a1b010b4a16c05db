/*
 * Runs two MeetingController media calls in a fixed order as a coroutine body with no suspension
 * point. create and invoke each build a fresh instance that shares the same controller and is
 * bound to the given continuation.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that mutes video and then starts video through the controller, returning Unit.INSTANCE.
 */
public final class ConnectStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingController controller;

    public ConnectStateUpdater(MeetingController ctrl, Continuation continuation) {
        super(2, continuation);
        this.controller = ctrl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectStateUpdater(controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new ConnectStateUpdater(controller, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // setVideoMuted(true) runs before startVideoIfPermitted(SubCategory.UNDEFINED, true), so
        // any state that muting sets on mediaController is in place before the start call runs.
        controller.mediaController.setVideoMuted(true);
        controller.startVideoIfPermitted(SubCategory.UNDEFINED, true);
        return Unit.INSTANCE;
    }
}
