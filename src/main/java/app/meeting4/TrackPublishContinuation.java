/*
 * Continuation for LongToIntCollector2.emit. On resume, invokeSuspend stores the value in result
 * and sets the sign bit of flags before calling emit. Its other public fields are not written in
 * this class.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackPublishContinuation extends ContinuationImpl {
    public Object callback;
    public Object sender;
    public Object options;
    public int flags;
    public Object result;
    public Object trackId;
    public final LongToIntCollector2 publisher;
    public TrackPublishContinuation(LongToIntCollector2 collector, Continuation continuation) {
        super(continuation);
        this.publisher = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // Re-enters emit with a null first argument and this object.
        return publisher.emit(null, this);
    }
}
