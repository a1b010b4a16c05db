/*
 * Attendee permission flags read by kotlinx.serialization, where missing keys take the defaults.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * KICK_OUT alone is nullable, so an absent key stays distinguishable from false.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.AttendeePreferences")
data class AttendeePreferences(
    @SerialName("SWITCH_PRESENTER")
    val SWITCH_PRESENTER: Boolean = false,
    @SerialName("KICK_OUT")
    val KICK_OUT: Boolean? = null,
    @SerialName("REQ_UNMUTE")
    val REQ_UNMUTE: Boolean = false
)
