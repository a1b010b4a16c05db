/*
 * Continuation frame for MediaController.sendMessageToParticipants, with three saved slots; its
 * state counter is the field index. On resume it stores the result, sets that counter's sign bit
 * and calls sendMessageToParticipants again with itself.
 */
package app.meeting4;

public final class ScopeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int index;
    public final MediaController owner;
    public Object result;
    public Object savedA;
    public Object savedB;
    public Object savedC;

    public ScopeContinuation(MediaController mediaSessionManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = mediaSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.index |= Integer.MIN_VALUE;
        return this.owner.sendMessageToParticipants(null, null, null, this);
    }
}
