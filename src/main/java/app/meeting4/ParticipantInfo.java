/*
 * Resume frame for the static MeetingController.initialize: each resume stores the result and
 * calls initialize again with the owning controller and this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParticipantInfo extends ContinuationImpl {
    public Object result;
    public int label;
    public final MeetingController owner;

    public ParticipantInfo(MeetingController meetingController, ContinuationImpl continuation) {
        this.owner = meetingController;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // After the sign bit is set, initialize knows to continue from label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return MeetingController.initialize(this.owner, this);
    }
}
