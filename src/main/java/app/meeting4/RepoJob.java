/*
 * Suspension frame for LongToBooleanCollector.emit that holds a resume label and five saved slots.
 * Resuming puts the result in savedFirst, marks the resume in the label's sign bit and calls emit
 * again with this frame.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoJob extends ContinuationImpl {
    public int resumeState;
    public Object savedFifth;
    public Object savedFirst;
    public Object savedFourth;
    public Object savedSecond;
    public Object savedThird;
    public final LongToBooleanCollector repo;

    public RepoJob(LongToBooleanCollector longToBooleanCollector, Continuation continuation) {
        super(continuation);
        this.repo = longToBooleanCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedFirst = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.repo.emit(null, this);
    }
}
