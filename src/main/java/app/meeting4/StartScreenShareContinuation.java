package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps no saved locals, only the result and the resume label of startScreenShare.
 */
public final class StartScreenShareContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaController this$0;

    public StartScreenShareContinuation(MediaController mediaSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mediaSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resume of the state machine
        this.label |= Integer.MIN_VALUE;
        // The false is a placeholder for the resumed call.
        return this.this$0.startScreenShare(false, this);
    }
}
