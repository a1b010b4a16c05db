package app.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import channels.BufferOverflow;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import flow.MutableSharedFlow;
import flow.SharedFlows;

import intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import runtime.StableContract;

/**
 * EventSink backed by a single shared flow, which is both the sink and the source.
 */
@StableContract
public final class EventChannel implements EventSink {

    // No replay, 16 extra buffered events, oldest dropped on overflow.
    @NonNull
    public final MutableSharedFlow<Event> flow = SharedFlows.create(
        0, 16, BufferOverflow.DROP_OLDEST, 1, null);

    public EventChannel() { }

    /** non-blocking path */
    @Override
    public boolean offer(@NonNull Event action) {
        // With DROP_OLDEST the buffer never fills, so this should not fail for lack of space; the
        // oldest event is discarded instead.
        return this.flow.tryEmit(action);
    }

    @Override
    public Flow getStates() {
        // Returns the same flow that offer and emit write to, so subscribers see every event still
        // in the buffer.
        return this.flow;
    }

    @Override
    @Nullable
    public Object emit(@NonNull Event action, @NonNull Continuation<? super Unit> c) {
        // Keeps the suspended marker so the coroutine machinery resumes the caller; any other
        // result is mapped to Unit.
        Object result = this.flow.emit(action, c);
        return result ==
            CoroutineSingletons.COROUTINE_SUSPENDED ? result :
        Unit.INSTANCE;
    }

    @NonNull
    public MutableSharedFlow<Event> getFlow() {
        return this.flow;
    }
}
