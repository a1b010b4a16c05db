/*
 * Holds the suspended state of MeetingController.ring in its session and payload fields.
 * invokeSuspend stores the resumed result, sets the sign bit of stateFlags to flag a resume, and
 * re-enters ring with a null argument and this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * PersistContinuation - Continuation for MeetingController.ring().
 */
public final class PersistContinuation extends ContinuationImpl {

    public Object session;
    public Object payload;
    public int stateFlags;
    public final MeetingController controller;

    public PersistContinuation(MeetingController host, ContinuationImpl chain) {
        super(chain);
        this.controller = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= Integer.MIN_VALUE;
        return controller.ring(null, this);
    }

}
