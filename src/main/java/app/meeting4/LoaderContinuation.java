/*
 * Holds the suspended state of ConnectionStateHandler.handleEvent: two local slots, the value it
 * resumes with, and label, which marks the resume point.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final ConnectionStateHandler handler;

    public LoaderContinuation(ConnectionStateHandler connectionStateHandler, Continuation continuation) {
        super(continuation);
        this.handler = connectionStateHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so handleEvent continues from label rather than using the
        // null event argument.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleEvent(null, this);
    }
}
