/*
 * Holds the suspended state of MediaController.refreshConnectionState, which takes no other
 * arguments. invokeSuspend records the resumed result, sets the sign bit of stateFlags to mark a
 * resume, then re-enters refreshConnectionState with this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for MediaController.refreshConnectionState().
 */
public final class HandRaiseContinuation extends ContinuationImpl {

    public int stateFlags;

    public HandRaiseContinuation(MediaController host, ContinuationImpl chain) {
        super(chain);
        this.host = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= Integer.MIN_VALUE;
        return host.refreshConnectionState(this);
    }

    public final MediaController host;

}
