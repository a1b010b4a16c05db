/*
 * Flow that collects its upstream through an UpstreamCollector wrapping the downstream collector.
 * When the upstream collect suspends, the suspension marker is passed back so the caller suspends
 * too; otherwise t2_2.a is returned.
 */
package app.meeting4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import zf0.j_2;

public final class FlowWrapper implements zf0.i_2 {
    public final zf0.i_2 $this_unsafeFlow;

    public FlowWrapper(zf0.i_2 flow) {
        this.$this_unsafeFlow = flow;
    }

    @Override
    public final Object a(j_2 flowCollector, Continuation continuation) {
        Object collect = this.$this_unsafeFlow.a(new UpstreamCollector(flowCollector), continuation);
        return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : t2_2.a;
    }
}
