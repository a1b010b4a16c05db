package app.events;

/**
 * An event that travels through an EventChannel; actions, modes and statuses are its kinds.
 */
public interface Event {
}
