/*
 * Continuation for MeetingsClientImpl.clearChatHistory. On resume, invokeSuspend stores the value
 * in flag and sets the sign bit of stateFlags. The call goes through the final coordinator2 field,
 * not the Object field named coordinator.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;

public final class RoomLeaveFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object coordinator;
    public Object participant;
    public Object state;
    public int stateFlags;
    public Object flag;
    public final MeetingsClientImpl coordinator2;
    public RoomLeaveFlowContinuation(MeetingsClientImpl impl, Continuation continuation) {
        super(continuation);
        this.coordinator2 = impl;
    }

    @Override
    public final Object invokeSuspend(Object flag) {
        this.flag = flag;
        this.stateFlags |= Integer.MIN_VALUE;
        return coordinator2.clearChatHistory(this);
    }
}
