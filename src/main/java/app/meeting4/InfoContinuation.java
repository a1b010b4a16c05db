/*
 * Suspension frame for MeetingController.joinConference. Besides the resume label and three saved
 * slots, it keeps a MeetingsClientResult across suspensions. Resuming stores the result in
 * savedThird and calls joinConference again with this frame.
 */
package app.meeting4;

import rtcp.meetings.result.MeetingsClientResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InfoContinuation extends ContinuationImpl {
    public final MeetingController controller;
    public MeetingsClientResult info;
    public int resumeState;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;

    public InfoContinuation(MeetingController meetingController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedThird = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.controller.joinConference(null, this);
    }
}
