/*
 * Fields result1 to result5 and label carry the progress of updateMediaPermissions across
 * suspensions, while result6 receives the value each resumption delivers. invokeSuspend flags the
 * resumption by setting label's top bit, then re-enters the method with null arguments and this
 * object.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of MeetingsClientImpl.updateMediaPermissions between resumptions.
 */
public final class SuspendStepTwoContinuation extends ContinuationImpl {
    public final MeetingsClientImpl owner;
    public Object result1;
    public Object result2;
    public Object result3;
    public Object result4;
    public Object result5;
    public Object result6;
    public int label;

    public SuspendStepTwoContinuation(MeetingsClientImpl meetingsClient, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result6 = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateMediaPermissions(null, null, this);
    }
}
