package events;

/**
 * An event that carries one long value; LongCallbackDispatcher wraps each value it hands to a
 * callback in a new ComponentEvent.
 */
public final class ComponentEvent {
    public final long value;

    public ComponentEvent(long value) {
        this.value = value;
    }
}
