package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for MemberGroupingCollector.emit between suspensions.
 */
public final class RepoStateContinuation extends ContinuationImpl {
    public int resumeState;
    public Object savedFifth;
    public Object savedFirst;
    public Object savedFourth;
    public Object savedSecond;
    public Object savedThird;
    public final MemberGroupingCollector repo;

    public RepoStateContinuation(MemberGroupingCollector memberGroupingCollector, Continuation continuation) {
        super(continuation);
        this.repo = memberGroupingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedFirst = obj;
        // The sign bit tells emit it is resuming, so it reads the saved fields instead of the
        // null argument.
        this.resumeState |= Integer.MIN_VALUE;
        return this.repo.emit(null, this);
    }
}
