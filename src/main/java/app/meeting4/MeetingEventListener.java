/*
 * An interface that adds nothing beyond SQLDelight's Transacter.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;

public interface MeetingEventListener extends Transacter {
}
