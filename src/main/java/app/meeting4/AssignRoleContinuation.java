/*
 * Continuation for MeetingsClientImpl.assignRole. invokeSuspend records the resumed value in
 * result, sets the high bit of resumeFlags and calls assignRole again with two nulls and this
 * object. arg1 to arg5 are never written here.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssignRoleContinuation extends ContinuationImpl {

    public final MeetingsClientImpl owner;

    public Object arg1;

    public Object arg2;

    public Object arg3;

    public Object arg4;

    public Object arg5;

    public int resumeFlags;

    public Object result;

	public AssignRoleContinuation(MeetingsClientImpl owner, Continuation completion) {
        super(completion);

		this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg56) {
		this.result = arg56;
        this.resumeFlags = resumeFlags | Integer.MIN_VALUE;
        return owner.assignRole(null, null, this);
    }
}
