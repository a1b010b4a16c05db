/*
 * Flow that collects its upstream through a CollectorAdapter wrapped around the downstream
 * collector.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingCollector2 implements Flow {
    public final Flow $this_unsafeTransform$inlined;

    public MappingCollector2(Flow upstream) {
        this.$this_unsafeTransform$inlined = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.$this_unsafeTransform$inlined.collect(new CollectorAdapter(collector), continuation);
        // The suspended marker is passed back so the caller suspends too; any other result means
        // collection finished, and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
