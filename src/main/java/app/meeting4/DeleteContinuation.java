/*
 * Continuation frame for MediaController.startVideoSession, keeping its label, last resumed result
 * and one saved local across a suspension.
 */
package app.meeting4;

public final class DeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final MediaController owner;
    public Object result;
    public Object savedA;

    public DeleteContinuation(MediaController mediaSessionManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = mediaSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed, so the re-entered method reuses it and
        // continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startVideoSession(null, false, this);
    }
}
