/*
 * Holds the suspended state of MediaController.runOnMediaThread, keeping one session value.
 * invokeSuspend records the resumed result, sets the sign bit of stateFlags to mark a resume, and
 * calls runOnMediaThread again with a null argument and this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for MediaController.runOnMediaThread().
 */
public final class FetchContinuation extends ContinuationImpl {

    public Object session;
    public int stateFlags;

    public FetchContinuation(MediaController host, ContinuationImpl chain) {
        super(chain);
        this.host = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= Integer.MIN_VALUE;
        return host.runOnMediaThread(null, this);
    }

    public final MediaController host;

}
