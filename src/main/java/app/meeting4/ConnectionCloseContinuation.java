/*
 * Continuation for MediaController.reconnectStream. On resume, invokeSuspend keeps the value in
 * reason, sets the top bit of flags, and calls reconnectStream again with false, null and this
 * object.
 */
package app.meeting4;

public final class ConnectionCloseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object result;
    public Object reason;
    public final MediaController controller;
    public ConnectionCloseContinuation(MediaController controller, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object reason) {
        this.reason = reason;
        this.flags |= 0x80000000;
        return controller.reconnectStream(false, null, this);
    }
}
