package app.meeting4;

import app.transaction.Transacter;

/**
 * Transacter subtype with no members of its own.
 */
public interface MeetingEventListener extends Transacter {
}
