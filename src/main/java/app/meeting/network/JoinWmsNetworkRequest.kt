/*
 * Request body holding one Wms value, serialized by kotlinx.serialization under the fixed serial
 * name below.
 */
package app.meeting.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("examplebase.Base.Data.Network.NetworkRequest.JoinWmsNetworkRequest")
data class JoinWmsNetworkRequest(
    val wms: Wms
)
