/*
 * Continuation frame for MeetingController.updateParticipant, with one saved slot. On resume it
 * stores the result, sets the label's sign bit to mark the frame as resumed and calls
 * updateParticipant again with itself.
 */
package app.meeting4;

public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final MeetingController owner;
    public Object result;
    public Object savedA;

    public OwnerContinuation(MeetingController meetingController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateParticipant(null, this);
    }
}
