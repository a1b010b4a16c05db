/*
 * Suspension frame for RepoService.fetch that holds a resume label and five saved slots. Resuming
 * puts the result in savedFirst, sets the label's sign bit and calls fetch again with a null
 * argument and this frame.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoContinuation extends ContinuationImpl {
    public int resumeState;
    public Object savedFifth;
    public Object savedFirst;
    public Object savedFourth;
    public Object savedSecond;
    public Object savedThird;
    public final RepoService repo;

    public RepoContinuation(RepoService repoService, Continuation continuation) {
        super(continuation);
        this.repo = repoService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedFirst = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.repo.fetch(null, this);
    }
}
