package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for updateVideoSubscriptions, with four slots for saved locals.
 */
public final class ContinuationM2 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final MeetingsClientImpl owner;

    public ContinuationM2(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume so updateVideoSubscriptions ignores the null argument and continues from
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateVideoSubscriptions(null, this);
    }
}
