/*
 * Flow that collects its upstream through a LongToBooleanCollector wrapping the downstream
 * collector. collect passes COROUTINE_SUSPENDED back unchanged so the caller can suspend, and
 * otherwise reports Unit once upstream collection has finished.
 */
package app.meeting4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ClosingFlowCollector implements Flow {
    public final Flow upstream;

    public ClosingFlowCollector(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new LongToBooleanCollector(flowCollector), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
