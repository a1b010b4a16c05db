/*
 * Resume frame for NonEmptyListMapper.emit: invokeSuspend stores the delivered result and calls
 * emit again with this frame.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParticipantContinuation extends ContinuationImpl {
    /**
     * L$0 to L$3 keep emit's values across its suspension points.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public final NonEmptyListMapper owner;
    public Object result;

    public ParticipantContinuation(NonEmptyListMapper nonEmptyListMapper, Continuation continuation) {
        super(continuation);
        this.owner = nonEmptyListMapper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so the null value argument gives way to the state saved in
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
