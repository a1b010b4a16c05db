/*
 * Holds one meeting recording decoded from JSON: three URLs, duration, name and status.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless all six keys are present.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.MeetingsRecordingsResponse")
data class MeetingsRecordingsResponse(
    @SerialName("embedUrl") var embedURL: String,
    @SerialName("downdloadUrl") var downloadURL: String,
    var duration: String,
    var name: String,
    @SerialName("playUrl") var playURL: String,
    var status: String,

)
