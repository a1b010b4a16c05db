/*
 * On resume, invokeSuspend saves the value in result and ORs Integer.MIN_VALUE into flags,
 * changing only the sign bit. It then calls MeetingsClientImpl.unpinParticipant again with a null
 * argument and this object.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;

/**
 * Holds state for unpinParticipant while it is suspended.
 */
public final class RoomLeaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object options;
    public Object participant;
    public Object roomId;
    public Object mediaState;
    public int flags;
    public Object result;
    public final MeetingsClientImpl coordinator;
    public RoomLeaveContinuation(MeetingsClientImpl impl, Continuation continuation) {
        super(continuation);
        this.coordinator = impl;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        // Example: flags 0 becomes -2147483648.
        this.flags |= Integer.MIN_VALUE;
        return coordinator.unpinParticipant(null, this);
    }
}
