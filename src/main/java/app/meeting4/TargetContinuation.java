/*
 * Suspension frame for the static MeetingController.refreshToken that keeps a RequestResult beside
 * the label and four saved slots. Resuming stores the result in savedFourth and calls refreshToken
 * again with the controller and this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TargetContinuation extends ContinuationImpl {
    public final MeetingController controller;
    public int resumeState;
    public Object savedFirst;
    public Object savedFourth;
    public Object savedSecond;
    public Object savedThird;
    public RequestResult target;

    public TargetContinuation(MeetingController meetingController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedFourth = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return MeetingController.refreshToken(this.controller, this);
    }
}
