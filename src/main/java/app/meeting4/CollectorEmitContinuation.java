/*
 * Keeps the suspended state of EmitCollector.emit between suspensions: result takes the resumed
 * value, label takes the resume point, and L$0 to L$3 are slots for values emit saves.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public final EmitCollector this$0;

    public CollectorEmitContinuation(EmitCollector emitCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resume of the state machine
        this.label |= Integer.MIN_VALUE;
        // Calls emit again with this continuation, so emit can read label, result and the saved
        // slots from it.
        return this.this$0.emit(null, this);
    }
}
