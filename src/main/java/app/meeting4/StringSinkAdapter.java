package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * FlowCollector that forwards every emitted value, cast to String, to the sink.
 */
public final class StringSinkAdapter implements FlowCollector {
    public final ProducerScope sink;

    public StringSinkAdapter(ProducerScope sink) {
        this.sink = sink;
    }

    @Override
    public final Object emit(Object p0, Continuation p1) {
        // Any value that is not a String throws ClassCastException here. offer is trySend's Java form (trySend's
        // own name is mangled); it differs only on a channel closed with a cause, which it rethrows.
        this.sink.offer((String) p0);
        return Unit.INSTANCE;
    }
}
