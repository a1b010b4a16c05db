/*
 * Serializable response carrying poll settings, a poll and a list of poll options, each staying
 * null when its key is absent.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublishPollResultNetworkResponse(
    @SerialName("pollsetting")
    val pollSetting: PollSettingNetworkResponse? = null,
    @SerialName("poll")
    val poll: PollNetworkResponse? = null,
    @SerialName("polloption")
    val pollOption: ArrayList<PollOptionNetworkResponse>? = null
)
