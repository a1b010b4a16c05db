/*
 * Flow that wraps each downstream collector in a GroupExpression before collecting the delegate
 * flow. Nothing runs until collect is called.
 */
package app.meeting4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingCollector implements Flow {
    public final Flow delegate;

    public MappingCollector(Flow flow) {
        this.delegate = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.delegate.collect(new GroupExpression(flowCollector), continuation);
        // Passes COROUTINE_SUSPENDED upward so the caller also suspends; otherwise collection has
        // finished and Unit is returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
