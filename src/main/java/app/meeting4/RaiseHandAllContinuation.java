/*
 * Resumption state for MeetingsClientImpl.raiseHandAll. invokeSuspend stores the resumed value,
 * ORs Integer.MIN_VALUE into resumeFlags and calls raiseHandAll with only this continuation. The
 * sessionArg fields are set elsewhere.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RaiseHandAllContinuation extends ContinuationImpl {

    public final MeetingsClientImpl owner;

    public Object sessionArg1;

    public Object sessionArg2;

    public Object sessionArg3;

    public Object resultValue;

    public int resumeFlags;

    public RaiseHandAllContinuation(MeetingsClientImpl owner, Continuation arg1) {
        super(arg1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.resultValue = arg0;
        this.resumeFlags = resumeFlags | Integer.MIN_VALUE;
        return owner.raiseHandAll(this);
    }
}
