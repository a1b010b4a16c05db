/*
 * Decodes a poll payload whose keys pollsetting, polls, polloption and pollResult fill the
 * matching fields; each defaults to null, so a missing key decodes as null rather than failing.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPollNetworkResponse(
    @SerialName("pollsetting")
    val pollSetting: ArrayList<PollSettingNetworkResponse>? = null,

    @SerialName("polls")
    val polls: ArrayList<PollNetworkResponse>? = null,

    @SerialName("polloption")
    val pollOption: ArrayList<PollOptionNetworkResponse>? = null,

    @SerialName("pollResult")
    val pollResult: PollResultNetworkResponse? = null
){
    /**
     * The empty companion lets extension functions be called on the class name.
     */
    companion object
}
