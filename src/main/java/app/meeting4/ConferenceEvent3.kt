/*
 * A serializable record of one conference event in which every field is nullable; actionId travels
 * under the serial name "actionid".
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceEvent3(
    val conferenceId: String?,
    val module: String?,
    val upStream: MediaConfig?,
    val downStream: MediaState?,
    val sessionId: String?,
    val messageTime: Long?,
    @SerialName("actionid") val actionId: String?
) {
    companion object;

    /**
     * Prints all seven fields in brace form, with nested values using their own toString.
     */
    override fun toString(): String =
        "{conferenceId=$conferenceId, module=$module, upStream=$upStream, downStream=$downStream, " +
            "sessionId=$sessionId, messageTime=$messageTime, actionId=$actionId}"
}
