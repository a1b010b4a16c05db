/*
 * Resume frame for MeetingController.updateAudioStatus: invokeSuspend stores the delivered result
 * and calls updateAudioStatus again with this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateAudioStatusContinuation extends ContinuationImpl {
    public int label;
    public final MeetingController owner;
    public Object result;

    public UpdateAudioStatusContinuation(MeetingController meetingController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so the false argument does not act as a new status request.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAudioStatus(false, this);
    }
}
