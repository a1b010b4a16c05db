package app.meeting4;

import kotlin.coroutines.Continuation;

/**
 * Suspend state for assignSecondaryAdmin; four saved slots keep locals across suspension.
 */
public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final MeetingsClientImpl owner;
    public Object result;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;

    public StateContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks resumption so assignSecondaryAdmin reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.assignSecondaryAdmin(null, this);
    }
}
