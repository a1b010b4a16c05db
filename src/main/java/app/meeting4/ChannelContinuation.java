package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for IntegerTimeCollector.collect; the L$ fields hold locals across suspension
 * points.
 */
public final class ChannelContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public final IntegerTimeCollector owner;
    public Object result;

    public ChannelContinuation(IntegerTimeCollector integerTimeCollector, Continuation continuation) {
        super(continuation);
        this.owner = integerTimeCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, and null is passed because emit reads its state from
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
