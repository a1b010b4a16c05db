/*
 * A suspend lambda whose body calls controller.updateAudio with SubCategory.START_MEETING and
 * false, then returns Unit without suspending. create and invoke each build a new instance over
 * the same controller. invoke runs that instance at once with Unit, and the scope argument is cast
 * but not otherwise used.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class StartMeetingAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MeetingController controller;

    public StartMeetingAction(MeetingController controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartMeetingAction(controller, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return new StartMeetingAction(controller, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object orig) {
        // If the coroutine resumed with a failure, it is rethrown and updateAudio is not called.
        ResultKt.throwOnFailure(orig);
        controller.updateAudio(SubCategory.START_MEETING, false);
        return Unit.INSTANCE;
    }
}
