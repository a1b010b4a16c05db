/*
 * L$0 to L$2 are three object slots next to result and label. On resume, this object stores the
 * result, sets the sign bit of label and calls unmuteAll again with itself.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MeetingsClientImpl.unmuteAll.
public final class LoadSuspend extends ContinuationImpl {
    public final MeetingsClientImpl client;

    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;

    public LoadSuspend(
        MeetingsClientImpl client,
        Continuation completion
    ) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.client.unmuteAll(this);
    }
}
