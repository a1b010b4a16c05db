/*
 * A flow that wraps each downstream collector in a LongToIntCollector3 and collects the source
 * flow into it, so items pass through that wrapper first.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappingFlowCollector implements Flow {
    public final Flow $this_unsafeFlow;

    public WrappingFlowCollector(Flow flow) {
        this.$this_unsafeFlow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.$this_unsafeFlow.collect(new LongToIntCollector3(collector), continuation);
        // COROUTINE_SUSPENDED is returned as is so the caller suspends; every other result is
        // replaced by Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
