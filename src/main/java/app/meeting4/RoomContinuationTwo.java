/*
 * invokeSuspend records the value it is resumed with in data and ORs Integer.MIN_VALUE into state.
 * It then re-enters MeetingsClientImpl.createAudioInput with a null first argument and this frame,
 * so the same slots and state go back to the repository.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for createAudioInput. Four slots are kept across suspension points.
 */
public final class RoomContinuationTwo extends ContinuationImpl {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object data;
    public int state;
    public final MeetingsClientImpl repository;

    public RoomContinuationTwo(MeetingsClientImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object dataObj) {
        this.data = dataObj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.createAudioInput(null, this);
    }
}
