/*
 * Suspend lambda that sets both the media controller's sub-category and the controller's current
 * action to SubCategory.UNDEFINED, then finishes without suspending.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ControllerStateReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingController controller;

    public ControllerStateReset(MeetingController meetingController, Continuation continuation) {
        super(2, continuation);
        this.controller = meetingController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ControllerStateReset(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is ignored; a fresh copy bound to the same controller runs with Unit
        // as its prior result.
        return new ControllerStateReset(this.controller, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The media controller is updated first and startAction runs second, and both receive
        // UNDEFINED.
        this.controller.mediaController.updateSubCategory(SubCategory.UNDEFINED, true);
        this.controller.startAction(SubCategory.UNDEFINED, false);
        return Unit.INSTANCE;
    }
}
