/*
 * Suspend lambda that mutes video through the controller's media controller and then finishes
 * without suspending. create and invoke each build a fresh copy bound to the same controller, so
 * one instance can be launched more than once.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ControllerEnabler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingController controller;

    public ControllerEnabler(MeetingController meetingController, Continuation continuation) {
        super(2, continuation);
        this.controller = meetingController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ControllerEnabler(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new ControllerEnabler(this.controller, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The argument is fixed at true, so this job only ever mutes video.
        this.controller.mediaController.setVideoMuted(true);
        return Unit.INSTANCE;
    }
}
