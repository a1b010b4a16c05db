/*
 * Keeps the state of IntegerConvertingCollector.emit across suspensions: result receives the
 * resumed value, label the resume point with its sign bit as the resume flag, and L$0 to L$3
 * values emit saves.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IntegerEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public final IntegerConvertingCollector this$0;

    public IntegerEmitContinuation(IntegerConvertingCollector integerConvertingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = integerConvertingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resume of the state machine
        this.label |= Integer.MIN_VALUE;
        // Passes null as the item because the call resumes the emit already in progress through
        // this continuation.
        return this.this$0.emit(null, this);
    }
}
