/*
 * On resume, invokeSuspend records the value in flag rather than result and sets the sign bit of
 * flags. It then calls startMeeting through the final meetingsClient field with three nulls, false
 * and this object; the Object field named coordinator is not used for the call.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;

/**
 * Holds state for startMeeting while it is suspended.
 */
public final class RoomMergeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object coordinator;
    public Object options;
    public Object participant;
    public Object roomId;
    public Object mediaState;
    public int flags;
    public Object flag;
    public Object result;
    public final MeetingsClientImpl meetingsClient;
    public RoomMergeContinuation(MeetingsClientImpl impl, Continuation continuation) {
        super(continuation);
        this.meetingsClient = impl;
    }

    @Override
    public final Object invokeSuspend(Object flag) {
        this.flag = flag;
        this.flags |= Integer.MIN_VALUE;
        return meetingsClient.startMeeting(null, null, null, false, this);
    }
}
