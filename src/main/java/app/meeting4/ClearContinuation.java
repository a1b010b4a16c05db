package app.meeting4;

import kotlin.coroutines.Continuation;

/**
 * Suspend state for the collector's emit; four saved slots keep locals across suspension.
 */
public final class ClearContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public final MeetingStateCollector this$0;

    public ClearContinuation(MeetingStateCollector meetingStateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = meetingStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks resumption so emit continues from its label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
