/*
 * Serializable payload holding an audio conference type number and its details text, both
 * defaulted so it can be built with no arguments.
 */
package app.meeting.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.NetworkRequest.AudioConferenceDetailsRequest")
public data class AudioConferenceDetailsRequest(
    public var type: Int = 1,
    public var details: String = "",
)
