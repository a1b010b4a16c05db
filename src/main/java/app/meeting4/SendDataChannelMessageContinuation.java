/*
 * Keeps the state of MediaController.sendDataChannelMessage across suspensions: L$0 to L$2 hold
 * saved values, result holds the resumed value and label the resume point.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendDataChannelMessageContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final MediaController this$0;

    public SendDataChannelMessageContinuation(MediaController mediaSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mediaSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resume of the state machine
        this.label |= Integer.MIN_VALUE;
        // All three message arguments are null here because the resumed call runs on from this
        // continuation.
        return this.this$0.sendDataChannelMessage(null, null, null, this);
    }
}
