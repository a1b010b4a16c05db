/*
 * Wraps an upstream Flow so that each collection feeds values through a LongToIntCollector4 placed
 * in front of the caller's collector. Nothing runs until collect is called.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProgressCollector implements Flow {
    public final Flow upstream;

    public ProgressCollector(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = upstream.collect(new LongToIntCollector4(flowCollector), continuation);
        // A suspended upstream result is handed back as is so the caller suspends. Otherwise the
        // result is Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
