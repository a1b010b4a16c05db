/*
 * Serializable snapshot of one attendee's media and hand state, with SerialName mapping snake_case
 * keys onto camelCase properties.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZconAttendeeState(
    val audio: String? = null,
    @SerialName("client_id")
    val clientId: String,
    val joinedTime: Int? = null,
    val origin: String? = null,
    @SerialName("raise_hand")
    val raiseHand: String? = null,
    val type: String? = null,
    val video: String? = null,
    @SerialName("video_type")
    val videoType: String? = null,
    @SerialName("video_state")
    val videoState: String? = null,
    @SerialName("video_subscribe")
    val videoSubscribe: String? = null,
    // "TRUE" when the session muted the attendee, "SYSTEM_MUTE" when the device did (ZMRemoteDataSource reads both)
    val muted: String? = null,
    @SerialName("system_mute")
    val systemMute: String? = null
)
