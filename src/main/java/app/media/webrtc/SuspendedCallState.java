/*
 * Holds the saved locals, resume result and step label of a suspended switchCamera call on a
 * SessionNegotiator.
 */
package app.media.webrtc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedCallState extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final SessionNegotiator owner;

    public SuspendedCallState(SessionNegotiator sessionNegotiator, Continuation continuation) {
        super(continuation);
        this.owner = sessionNegotiator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags this frame as being resumed before it is passed back
        // to switchCamera, whose first argument is then null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.switchCamera(null, this);
    }
}
