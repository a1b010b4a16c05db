/*
 * Suspension frame for MeetingController.updateRecording. On resumption it keeps the value in
 * result, sets the top bit of state and re-enters updateRecording with false and this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeetingServiceContinuation extends ContinuationImpl {

    public Object result;
    public int state;

    public final MeetingController owner;

    public MeetingServiceContinuation(MeetingController owner, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resultData) {
        this.result = resultData;
        this.state |= Integer.MIN_VALUE;
        return owner.updateRecording(false, this);
    }
}
