/*
 * Resumption frame for MeetingsClientImpl.fetchRoomState with three spare Object slots.
 * invokeSuspend saves the resumed value in data, sets bit 31 of state and calls fetchRoomState
 * again with itself.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomContinuation extends ContinuationImpl {

    public Object first;
    public Object second;
    public Object third;
    public Object data;
    public int state;
    public final MeetingsClientImpl repository;

    public RoomContinuation(MeetingsClientImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object dataObj) {
        this.data = dataObj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchRoomState(this);
    }
}
