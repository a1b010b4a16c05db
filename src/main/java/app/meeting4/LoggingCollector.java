/*
 * Wraps an upstream Flow so that each collection passes its values through a
 * MemberGroupingCollector placed in front of the caller's collector. Nothing runs until collect is
 * called.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoggingCollector implements Flow {
    public final Flow upstream;

    public LoggingCollector(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = upstream.collect(new MemberGroupingCollector(flowCollector), continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends. Any finished result becomes
        // Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
