/*
 * Holds a decoded poll-result response with settings, polls, options and one result, each null
 * when its key is absent.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys "pollsetting" and "polloption" map to camelCase properties, and the rest match by name.
 */
@Serializable
data class GetPollResultNetworkResponse(
    @SerialName("pollsetting")
    val pollSetting: ArrayList<PollSettingNetworkResponse>? = null,
    val polls: ArrayList<PollNetworkResponse>? = null,

    @SerialName("polloption")
    val pollOption: ArrayList<PollOptionNetworkResponse>? = null,
    val pollResult: ResultNetworkResponse? = null,

    ) {
    companion object
}
