/*
 * Suspension frame for LongToIntCollector4.emit with four public Object slots. invokeSuspend saves
 * the resumed value in result, ORs Integer.MIN_VALUE into state and re-enters emit with a null
 * value and this frame.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public final LongToIntCollector4 collector;

    public ProfileContinuation(LongToIntCollector4 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object resultData) {
        this.result = resultData;
        this.state |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
