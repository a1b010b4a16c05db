/*
 * Holds the suspended state of MeetingController.cancelRing: two local slots, the value it resumes
 * with, and label, which marks where to continue.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation2 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final MeetingController controller;

    public QueryContinuation2(MeetingController controller, ContinuationImpl createCallee) {
        super(createCallee);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, cancelRing treats the call as a resume and continues from label.
        this.label |= Integer.MIN_VALUE;
        return controller.cancelRing(null, this);
    }
}
