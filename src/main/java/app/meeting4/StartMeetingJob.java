/*
 * Coroutine body that asks the MeetingController to start video if permitted, tagged with
 * SubCategory.START_MEETING. invoke builds a fresh job through create and runs it with Unit as its
 * result. invokeSuspend rethrows a failed result, otherwise makes the one call and returns Unit
 * without suspending.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartMeetingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingController controller;

    public StartMeetingJob(MeetingController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the controller is carried over; the scope argument is ignored.
        return new StartMeetingJob(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartMeetingJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.controller.startVideoIfPermitted(SubCategory.START_MEETING, false);
        return Unit.INSTANCE;
    }
}
