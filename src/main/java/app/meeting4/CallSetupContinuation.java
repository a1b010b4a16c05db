/*
 * Continuation for MeetingController.requestMediaPermissions. On resume, invokeSuspend stores the
 * value in result and calls requestMediaPermissions again with two null arguments and this object.
 */
package app.meeting4;

public final class CallSetupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object answer;
    public Object peerId;
    public int stateFlags;
    public Object offer;
    public Object result;
    public final MeetingController controller;
    public CallSetupContinuation(MeetingController controller, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes, so 0x00000002 becomes 0x80000002.
        stateFlags |= 0x80000000;
        return controller.requestMediaPermissions(null, null, this);
    }
}
