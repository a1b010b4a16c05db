package app.events;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.runtime.Stable;

/** Exposes the published events as a flow. */
@Stable
public interface EventSource {
    /**
     * Returns the stream that every published event passes through.
     */
    @NonNull Flow<Event> getStates();
}
