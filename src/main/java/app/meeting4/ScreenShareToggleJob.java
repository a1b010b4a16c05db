/*
 * Suspend lambda that asks the controller to start video if permitted and then finishes without
 * suspending. It chooses the sub-category from whether the captured ConferenceInfo marks a
 * reconnect.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenShareToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingController controller;
    public final ConferenceInfo layout;

    public ScreenShareToggleJob(MeetingController controller, ConferenceInfo layout, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScreenShareToggleJob(this.controller, this.layout, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is ignored; a fresh copy with the same controller and layout runs
        // with Unit as its prior result.
        return new ScreenShareToggleJob(this.controller, this.layout, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // isReconnect true gives SubCategory.RECONNECT and false gives JOIN_MEETING; the second
        // argument is always passed as true.
        this.controller.startVideoIfPermitted(this.layout.isReconnect() ? SubCategory.RECONNECT : SubCategory.JOIN_MEETING, true);
        return Unit.INSTANCE;
    }
}
