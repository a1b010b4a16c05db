/*
 * Continuation frame for MeetingController.enableMobileAudio, holding only label and result. On
 * resume it stores the result, sets the label's sign bit and calls enableMobileAudio again with
 * itself.
 */
package app.meeting4;

public final class SavedResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final MeetingController owner;
    public Object result;

    public SavedResultContinuation(MeetingController meetingController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.enableMobileAudio(this);
    }
}
