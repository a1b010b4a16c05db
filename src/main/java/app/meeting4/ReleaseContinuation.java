/*
 * Continuation for MeetingsClientImpl.releaseMeeting. On resume, invokeSuspend stores the value in
 * state rather than result, sets the top bit of stateFlags, and calls releaseMeeting again with
 * this object alone.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;

public final class ReleaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object state;
    public Object sessionId;
    public int stateFlags;
    public Object result;
    public Object peerId;
    public final MeetingsClientImpl coordinator;
    public ReleaseContinuation(MeetingsClientImpl impl, Continuation continuation) {
        super(continuation);
        this.coordinator = impl;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        stateFlags |= 0x80000000;
        return coordinator.releaseMeeting(this);
    }
}
