/*
 * Suspension frame for MeetingController.rejectParticipant that holds the controller, the resume
 * label and three saved slots. Resuming stores the incoming result in savedThird and calls
 * rejectParticipant again with this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerJob extends ContinuationImpl {
    public final MeetingController controller;
    public int resumeState;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;

    public ControllerJob(MeetingController meetingController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedThird = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.controller.rejectParticipant(null, this);
    }
}
