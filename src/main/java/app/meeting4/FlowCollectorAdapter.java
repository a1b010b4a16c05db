/*
 * Wraps an upstream zf0.i_2. On collection it passes that upstream a RoomController built around
 * the downstream j_2, returns COROUTINE_SUSPENDED if the call suspended, and otherwise returns
 * t2_2.a in place of the upstream's own value.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import zf0.j_2;

public final class FlowCollectorAdapter implements zf0.i_2 {
    public final zf0.i_2 collector;

    public FlowCollectorAdapter(zf0.i_2 collector) {
        this.collector = collector;
    }

    @Override
    public final Object a(j_2 flowCollector, Continuation continuation) {
        Object result = collector.a(new RoomController(flowCollector), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : t2_2.a;
    }
}
