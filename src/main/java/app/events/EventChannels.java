package app.events;

import androidx.annotation.NonNull;

/**
 * A factory that returns a new EventChannel, typed only as EventSink, on every call.
 */
public final class EventChannels {
    @NonNull public static final EventSink create() {
        return new EventChannel();
    }
}
