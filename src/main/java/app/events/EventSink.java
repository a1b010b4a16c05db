package app.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import runtime.StableContract;

/**
 * Accepts events: offer tries without suspending, emit may suspend.
 */
@StableContract
public interface EventSink extends EventSource {
    /**
     * Returns false when the event could not be taken without suspending.
     */
    boolean offer(@NonNull Event action);
    /**
     * Returns the suspended marker while waiting, otherwise a completion value.
     */
    @Nullable Object emit(@NonNull Event action, @NonNull Continuation<? super Unit> c);
}
