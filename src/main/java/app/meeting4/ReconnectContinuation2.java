/*
 * Continuation for MeetingController.leaveMeeting. On resume, invokeSuspend stores the value in
 * state rather than result, sets the top bit of stateFlags, and calls leaveMeeting again with a
 * null argument and this object.
 */
package app.meeting4;

public final class ReconnectContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int stateFlags;
    public Object state;
    public Object session;
    public Object result;
    public final MeetingController controller;
    public ReconnectContinuation2(MeetingController controller, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        stateFlags |= 0x80000000;
        return controller.leaveMeeting(null, this);
    }
}
