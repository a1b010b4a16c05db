/*
 * L$0 to L$2 are three object slots next to result and label. On resume, this object saves the
 * result, sets the sign bit of label and re-enters sendDataMessage.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MediaController.sendDataMessage.
public final class RequestSuspend extends ContinuationImpl {
    public final MediaController mediaSessionManager;

    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;

    public RequestSuspend(
        MediaController mediaSessionManager,
        ContinuationImpl completion
    ) {
        super(completion);
        this.mediaSessionManager = mediaSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null for all three leading arguments, with this object as the continuation.
        return this.mediaSessionManager.sendDataMessage(
            null, null, null, this
        );
    }
}
