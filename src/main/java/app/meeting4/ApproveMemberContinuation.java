/*
 * Holds the suspended state of MeetingController.approveMember: two L$ slots keep its locals and
 * label keeps the resume point. invokeSuspend stores the result, sets the label's sign bit and
 * calls approveMember again with this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApproveMemberContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final MeetingController owner;

    public ApproveMemberContinuation(MeetingController meetingController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.approveMember(null, this);
    }
}
