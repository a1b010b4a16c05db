package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for stopVideo, with three saved locals.
 */
public final class ContinuationK2 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final MeetingsClientImpl owner;

    public ContinuationK2(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume of the stopVideo state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopVideo(this);
    }
}
