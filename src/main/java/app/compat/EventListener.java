/*
 * Builds an optional event from a builder and attaches or detaches events.
 */
package app.compat;

import androidx.annotation.Nullable;

import platform.Event;

public interface EventListener {

    @Nullable
    Event create(Event.EventBuilder builder);

    void attach(Event event);

    void detach(Event event);
}
