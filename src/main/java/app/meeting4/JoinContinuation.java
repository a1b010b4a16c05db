/*
 * Resume frame for MeetingController.approveMeetingRequest; its public fields give that method a
 * place to keep values between steps.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import rtcp.meetings.result.MeetingsClientResult;

public final class JoinContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public MeetingsClientResult savedResult;
    public Object result;
    public int label;
    public final MeetingController controller;

    public JoinContinuation(MeetingController meetingController, ContinuationImpl completion) {
        super(completion);
        this.controller = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits; for example, a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Re-enters approveMeetingRequest with a null first argument and this object as its
        // continuation.
        return this.controller.approveMeetingRequest(null, this);
    }
}
