package app.meeting4;

import ge0.Unit;
import kotlin.coroutines.Continuation;
import pe0.CoroutineSingletons;
import zf0.Flow;
import zf0.FlowCollector;

/**
 * Flow wrapper that sends every upstream value through RepoService before it reaches the
 * collector.
 */
public final class MappingCollector3 implements Flow {
    public final Flow upstream;

    public MappingCollector3(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = upstream.collect(new RepoService(flowCollector), continuation);
        // Returns the suspend marker unchanged so the caller suspends, otherwise Unit once
        // upstream completes.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
