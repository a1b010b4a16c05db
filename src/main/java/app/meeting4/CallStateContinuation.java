/*
 * Continuation for MeetingController.pinUser. On resume, invokeSuspend stores the value in state
 * rather than result, sets the top bit of stateFlags, and calls pinUser again with a null argument
 * and this object.
 */
package app.meeting4;

public final class CallStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object state;
    public int stateFlags;
    public Object result;
    public final MeetingController controller;
    public int retryCount;
    public int maxRetries;
    public CallStateContinuation(MeetingController controller, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        stateFlags |= 0x80000000;
        return controller.pinUser(null, this);
    }
}
