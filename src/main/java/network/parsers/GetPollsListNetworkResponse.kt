/*
 * Decodes a polls response into three separate lists: poll settings, polls and poll options, each
 * read from its own JSON key.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list defaults to null, so a missing key gives null rather than an empty list.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.GetPollsListNetworkResponse")
data class GetPollsListNetworkResponse(
    @SerialName("pollsetting")
    val pollSetting: ArrayList<PollSettingNetworkResponse>? = null,

    @SerialName("polls")
    val polls: ArrayList<PollNetworkResponse>? = null,

    @SerialName("polloption")
    val pollOption: ArrayList<PollOptionNetworkResponse>? = null
)
