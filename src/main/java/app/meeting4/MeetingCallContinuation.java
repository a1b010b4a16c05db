/*
 * Suspension frame for MeetingController.cancelRingAll. When resumed, invokeSuspend stores the
 * value in data, sets the sign bit of state and re-enters cancelRingAll with this same frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeetingCallContinuation extends ContinuationImpl {

    public Object saved;

    public Object data;

    public int state;

    public final MeetingController owner;

    public MeetingCallContinuation(MeetingController owner, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object dataData) {
        this.data = dataData;
        this.state |= Integer.MIN_VALUE;
        return owner.cancelRingAll(this);
    }
}
