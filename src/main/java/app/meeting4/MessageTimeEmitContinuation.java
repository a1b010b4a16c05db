/*
 * Holds the suspended frame of MessageTimeToIntCollector.emit. Four L$ slots keep its locals and
 * label keeps the resume point. invokeSuspend saves the result, sets the label's sign bit and
 * calls emit again, passing null for the value and this frame as the continuation.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageTimeEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public final MessageTimeToIntCollector owner;

    public MessageTimeEmitContinuation(MessageTimeToIntCollector messageTimeToIntCollector, Continuation continuation) {
        super(continuation);
        this.owner = messageTimeToIntCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
