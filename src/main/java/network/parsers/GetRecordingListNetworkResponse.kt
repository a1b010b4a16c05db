/*
 * Decodes a response that carries a nullable list of session recordings under recordingList.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field has no default, so with default Json settings the key must be present, though a JSON
 * null is accepted.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.GetRecordingListNetworkResponse")
data class GetRecordingListNetworkResponse(
    @SerialName("recordingList")
    val recordingList: ArrayList<SessionRecordingResponse>?
)
