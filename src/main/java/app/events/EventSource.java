package app.events;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.Flow;

import runtime.StableContract;

/** Exposes the published events as a flow. */
@StableContract
public interface EventSource {
    /**
     * Returns the stream that every published event passes through.
     */
    @NonNull Flow<Event> getStates();
}
