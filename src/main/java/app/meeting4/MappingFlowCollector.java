/*
 * A flow that wraps each downstream collector in a MessageTimeToIntCollector and then collects the
 * source flow into that wrapper, so items pass through it before reaching the caller.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlowCollector implements Flow {
    public final Flow $this_unsafeFlow;

    public MappingFlowCollector(Flow flow) {
        this.$this_unsafeFlow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.$this_unsafeFlow.collect(new MessageTimeToIntCollector(collector), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result is
        // replaced by Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
