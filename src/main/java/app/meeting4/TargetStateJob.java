/*
 * Suspension frame for MeetingController.approveShareRequest that keeps a RequestResult beside the
 * label and four saved slots. Resuming stores the result in savedFourth and calls
 * approveShareRequest again with null arguments and this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TargetStateJob extends ContinuationImpl {
    public final MeetingController controller;
    public int resumeState;
    public Object savedFirst;
    public Object savedFourth;
    public Object savedSecond;
    public Object savedThird;
    public RequestResult target;

    public TargetStateJob(MeetingController meetingController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedFourth = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.controller.approveShareRequest(null, null, this);
    }
}
