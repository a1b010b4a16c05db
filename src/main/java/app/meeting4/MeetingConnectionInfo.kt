/*
 * Serializable holder for a conference's connection details, with every field nullable and
 * actionId read from the JSON key actionid.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class MeetingConnectionInfo(
    val conferenceId: String?,
    val connectionDataMode: Int?,
    val remoteIceCandidates: List<String>?,
    val answerSdp: String?,
    val mediaServerIp: String?,
    val connectionType: String?,
    val messageTime: Long?,
    @SerialName("actionid") val actionId: String?
) {

    // The SDP and the server IP are only reported as present or not
    override fun toString(): String {
        // A null answerSdp prints false. A null mediaServerIp prints null, because the safe call
        // skips isNotEmpty.
        return "{conferenceId=$conferenceId, connectionDataMode=$connectionDataMode, remoteIceCandidates=$remoteIceCandidates, answerSdp=${!answerSdp.isNullOrEmpty()}" +
                ", mediaServerIp=${mediaServerIp?.isNotEmpty()}, connectionType=$connectionType, messageTime=$messageTime, actionId=$actionId}"
    }
}
