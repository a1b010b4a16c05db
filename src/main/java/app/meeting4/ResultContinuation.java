/*
 * Resume frame for MeetingController.fetchPinAccessCode; it keeps only the resume result and the
 * label.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MeetingController controller;

    public ResultContinuation(MeetingController meetingController, ContinuationImpl completion) {
        super(completion);
        this.controller = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its low bits, then calls fetchPinAccessCode again
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.controller.fetchPinAccessCode(this);
    }
}
