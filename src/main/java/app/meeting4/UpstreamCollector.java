/*
 * Flow that collects its upstream through an UpstreamCollectorAdapter wrapped around the
 * downstream collector.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UpstreamCollector implements Flow {
    public final Flow $this_unsafeTransform$inlined;

    public UpstreamCollector(Flow upstream) {
        this.$this_unsafeTransform$inlined = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // If upstream collection suspended, that marker is returned so the caller suspends too; if
        // it completed, Unit is returned.
        Object result = this.$this_unsafeTransform$inlined.collect(new UpstreamCollectorAdapter(collector), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
