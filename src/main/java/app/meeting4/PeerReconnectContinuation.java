/*
 * Continuation for MeetingController.startScreenShare. On resume, invokeSuspend stores the value
 * in result and calls startScreenShare again with null, false and this object.
 */
package app.meeting4;

public final class PeerReconnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean isInitiator;
    public Object offer;
    public int flags;
    public Object result;
    public Object peerId;
    public final MeetingController controller;
    public PeerReconnectContinuation(MeetingController controller, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is 0x80000000, so only the top bit of flags is set.
        flags |= Integer.MIN_VALUE;
        return controller.startScreenShare(null, false, this);
    }
}
