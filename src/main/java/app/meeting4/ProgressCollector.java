package app.meeting4;

import ge0.Unit;
import kotlin.coroutines.Continuation;
import pe0.CoroutineSingletons;
import zf0.Flow;
import zf0.FlowCollector;

/**
 * Flow wrapper that feeds upstream values through LongToIntCollector4 to the collector.
 */
public final class ProgressCollector implements Flow {
    public final Flow upstream;

    public ProgressCollector(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = upstream.collect(new LongToIntCollector4(flowCollector), continuation);
        // The suspend marker propagates unchanged, otherwise completion gives Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
