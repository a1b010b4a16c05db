/*
 * Resumption frame for MeetingsClientImpl.leaveBreakout with three spare Object slots.
 * invokeSuspend stores the resumed value in data, sets bit 31 of state and calls leaveBreakout
 * again, passing itself.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomSyncContinuation2 extends ContinuationImpl {

    public Object first;
    public Object second;
    public Object third;
    public Object data;
    public int state;
    public final MeetingsClientImpl repository;

    public RoomSyncContinuation2(MeetingsClientImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object dataObj) {
        this.data = dataObj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.leaveBreakout(this);
    }
}
