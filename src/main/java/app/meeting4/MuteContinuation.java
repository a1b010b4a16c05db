/*
 * Continuation for MeetingController.disconnect. On resume, invokeSuspend stores the value, sets
 * the top bit of stateFlags, and calls disconnect again with false and this object.
 */
package app.meeting4;

public final class MuteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final MeetingController controller;
    public MuteContinuation(MeetingController controller, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= 0x80000000;
        return controller.disconnect(false, this);
    }
}
