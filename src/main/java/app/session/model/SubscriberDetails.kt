/*
 * Serializable subscriber record in which every field has a default, so decoding accepts payloads
 * that omit any key.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys clientid and mypreferences decode into clientId and attendeePreferences.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.SubscriberDetails")
data class SubscriberDetails(
    @SerialName("clientid")
    val clientId: String = "",
    val role: String = "",
    val type: String = "",
    val reason: String = "",
    @SerialName("mypreferences")
    val attendeePreferences: AttendeePreferences? = null,
    val currentUserZuid: String = "",
    val boRoomNo: String = "",
    val os: String? = "",
    val state: String = "",
)
