/*
 * Wraps an upstream flow so that each collection runs the upstream into a MeetingStateCollector,
 * which is given the downstream collector and the controller. Nothing upstream runs until collect
 * is called. A suspension marker is passed back, and any finished result becomes Unit.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteringFlow implements Flow {
    public final MeetingController controller;
    public final Flow upstream;

    public FilteringFlow(Flow flow, MeetingController meetingController) {
        this.upstream = flow;
        this.controller = meetingController;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new MeetingStateCollector(flowCollector, this.controller), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
