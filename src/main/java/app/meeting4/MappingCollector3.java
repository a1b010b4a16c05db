/*
 * Wraps an upstream Flow so that each collection routes values through a RepoService placed in
 * front of the caller's collector. Nothing runs until collect is called.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingCollector3 implements Flow {
    public final Flow upstream;

    public MappingCollector3(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = upstream.collect(new RepoService(flowCollector), continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends too. Completion is
        // reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
