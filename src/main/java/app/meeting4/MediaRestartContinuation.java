/*
 * Continuation for MeetingController.unsilence. On resume, invokeSuspend stores the value and
 * calls unsilence again with this object as its only argument.
 */
package app.meeting4;

public final class MediaRestartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object stateFlags;
    public int flags;
    public Object result;
    public final MeetingController controller;
    public MediaRestartContinuation(MeetingController controller, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object stateFlags) {
        // The resumed value is kept in result; stateFlags is left as saved.
        this.result = stateFlags;
        // Only the top bit changes, so flags 1 becomes 0x80000001, a negative int.
        flags |= 0x80000000;
        return controller.unsilence(this);
    }
}
