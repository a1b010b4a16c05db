/*
 * Calls MeetingController.startVideoIfPermitted with the UNDEFINED sub-category and true as a
 * one-step coroutine body, then returns Unit. Nothing is awaited.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class UndefinedStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingController controller;

    public UndefinedStateLambda(MeetingController meetingController, Continuation continuation) {
        super(2, continuation);
        this.controller = meetingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UndefinedStateLambda(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call copies the controller into a fresh instance and runs it. The scope argument is
        // only cast.
        return ((UndefinedStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine resumed with a failure, the failure is rethrown here and video is not
        // started.
        ResultKt.throwOnFailure(obj);
        this.controller.startVideoIfPermitted(SubCategory.UNDEFINED, true);
        return Unit.INSTANCE;
    }
}
