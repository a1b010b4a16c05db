/*
 * Serializable holder for a single attendee flag, switchPresenter, which is off by default.
 */
package session.signaling

data class AttendeePreferences(
        var switchPresenter : Boolean = false
) : java.io.Serializable
