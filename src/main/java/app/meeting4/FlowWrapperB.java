/*
 * Flow that collects its upstream through an UpstreamCollectorB wrapping the downstream collector.
 * A suspended upstream collect is passed back as the suspension marker; otherwise t2_2.a is
 * returned.
 */
package app.meeting4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import zf0.j_2;

public final class FlowWrapperB implements zf0.i_2 {
    public final zf0.i_2 $this_filter;

    public FlowWrapperB(zf0.i_2 flow) {
        this.$this_filter = flow;
    }

    @Override
    public final Object a(j_2 flowCollector, Continuation continuation) {
        Object collect = this.$this_filter.a(new UpstreamCollectorB(flowCollector), continuation);
        return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : t2_2.a;
    }
}
