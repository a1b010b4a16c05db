/*
 * Continuation for MeetingController.muteParticipants. On resume, invokeSuspend sets the top bit
 * of the int field state and calls muteParticipants again with a null argument and this object.
 */
package app.meeting4;

public final class SessionRestartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object session;
    public int state;
    public Object result;
    public final MeetingController controller;
    public SessionRestartContinuation(MeetingController controller, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is kept in result.
        this.result = result;
        state |= 0x80000000;
        return controller.muteParticipants(null, this);
    }
}
