/*
 * Saved state for a suspended MeetingController.rejectShareRequest call, where the L$ fields,
 * label and result keep its progress. On resumption invokeSuspend stores the result and sets
 * label's top bit. It then re-enters rejectShareRequest with null arguments and this object.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public final MeetingController owner;
    public int label;
    public Object L$3;
    public Object result;
    public RequestResult L$2;

    public ConnectContinuation(MeetingController controller, ContinuationImpl continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.rejectShareRequest(null, null, this);
    }
}
