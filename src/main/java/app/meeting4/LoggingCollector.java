package app.meeting4;

import ge0.Unit;
import kotlin.coroutines.Continuation;
import pe0.CoroutineSingletons;
import zf0.Flow;
import zf0.FlowCollector;

/**
 * Flow wrapper that routes upstream values through MemberGroupingCollector into the given
 * collector.
 */
public final class LoggingCollector implements Flow {
    public final Flow upstream;

    public LoggingCollector(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = upstream.collect(new MemberGroupingCollector(flowCollector), continuation);
        // Passes the suspend marker through; normal completion yields Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
