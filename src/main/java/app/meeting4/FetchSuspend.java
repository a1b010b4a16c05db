/*
 * L$0 is a slot for one object alongside result and label. On resume, this object stores the
 * result, sets the sign bit of label and calls ringAll again with itself.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MeetingController.ringAll.
public final class FetchSuspend extends ContinuationImpl {
    public final MeetingController meetingController;

    public Object L$0;
    public Object result;
    public int label;

    public FetchSuspend(
        MeetingController meetingController,
        ContinuationImpl completion
    ) {
        super(completion);
        this.meetingController = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Example: label 1 becomes -2147483647, and the low bits still read 1.
        this.label |= Integer.MIN_VALUE;
        return this.meetingController.ringAll(this);
    }
}
