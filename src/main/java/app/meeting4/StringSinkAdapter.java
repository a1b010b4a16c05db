package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * FlowCollector that forwards every emitted value, cast to String, to the sink.
 */
public final class StringSinkAdapter implements FlowCollector {
    public final xf0.l0_2 sink;

    public StringSinkAdapter(xf0.l0_2 sink) {
        this.sink = sink;
    }

    @Override
    public final Object emit(Object p0, Continuation p1) {
        // Any value that is not a String throws ClassCastException here.
        this.sink.u((String) p0);
        return Unit.INSTANCE;
    }
}
