/*
 * Continuation for LongToIntCollector3.emit. On resume, invokeSuspend stores the value in result
 * and sets the sign bit of stateFlags before calling emit. Its other public fields are not written
 * in this class.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomStateContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public int stateFlags;
    public Object result;
    public Object controller;
    public Object third;
    public final LongToIntCollector3 collector;
    public RoomStateContinuation(LongToIntCollector3 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters emit with a null first argument and this object.
        return collector.emit(null, this);
    }
}
