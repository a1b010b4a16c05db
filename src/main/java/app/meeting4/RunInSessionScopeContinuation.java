/*
 * Resumption state for MediaController.runInSessionScope. invokeSuspend stores the resumed value
 * in arg2 rather than in a separate result field, sets the high bit of resumeFlags and re-enters
 * runInSessionScope with null and this continuation.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunInSessionScopeContinuation extends ContinuationImpl {

    public final MediaController owner;

    public Object arg1;

    public Object arg2;

    public int resumeFlags;

    public RunInSessionScopeContinuation(MediaController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.arg2 = arg0;
        this.resumeFlags = resumeFlags | Integer.MIN_VALUE;
        return owner.runInSessionScope(null, this);
    }
}
