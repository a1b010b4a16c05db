package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that resets the camera's upstream (its track kept, as OwnerResetCoroutine does) and then tries to
 * start video.
 */
public final class ReadyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeetingController controller;

    public ReadyCoroutine(MeetingController meetingController, Continuation continuation) {
        super(2, continuation);
        this.controller = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The reset must come before startVideoIfPermitted, which runs straight after it in the same
        // call.
        this.controller.mediaController.setVideoMuted(true);
        // UNDEFINED mode is used here because this path has no join context.
        this.controller.startVideoIfPermitted(SubCategory.UNDEFINED, true);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReadyCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance for each run that carries only the controller.
        return new ReadyCoroutine(this.controller, continuation);
    }
}
