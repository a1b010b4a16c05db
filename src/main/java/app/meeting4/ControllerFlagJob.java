/*
 * Suspension frame for MeetingController.endMeeting that keeps the controller, a flag, a resume
 * label and two saved slots. On resume it stores the result in savedSecond and calls endMeeting
 * again with itself.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerFlagJob extends ContinuationImpl {
    public boolean active;
    public final MeetingController controller;
    public int resumeState;
    public Object savedFirst;
    public Object savedSecond;

    public ControllerFlagJob(MeetingController meetingController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedSecond = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.controller.endMeeting(false, null, this);
    }
}
