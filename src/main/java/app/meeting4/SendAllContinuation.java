/*
 * Holds the suspended state of MediaController.sendDataMessageAsync in three Object fields.
 * invokeSuspend records the resumed result, sets the sign bit of stateFlags to flag a resume, and
 * re-enters sendDataMessageAsync with three null arguments and this frame, leaving the saved
 * fields in charge of the resumed call's data.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * SendAllContinuation - Continuation for MediaController.sendDataMessageAsync().
 */
public final class SendAllContinuation extends ContinuationImpl {

    public Object session;
    public Object payload;
    public Object participant;
    public int stateFlags;

    public SendAllContinuation(MediaController host, ContinuationImpl chain) {
        super(chain);
        this.host = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= Integer.MIN_VALUE;
        return host.sendDataMessageAsync(null, null, null, this);
    }

    public final MediaController host;

}
