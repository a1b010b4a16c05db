/*
 * Continuation frame for MeetingController.dispatchByMode, keeping one object slot and a String
 * field across a suspension. On resume it stores the result, sets the label's sign bit and calls
 * dispatchByMode again with itself.
 */
package app.meeting4;

public final class NameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final MeetingController owner;
    public Object result;
    public Object savedA;
    public String signature;

    public NameContinuation(MeetingController meetingController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchByMode(null, this);
    }
}
