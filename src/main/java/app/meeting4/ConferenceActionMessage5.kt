/*
 * Serializable conference action message; every field except restrictSpeakersVideo may be null,
 * and restrictSpeakersVideo falls back to false when absent.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceActionMessage5(
    val actionUserId:String?,
    val module:String?,
    val conferenceId:String?,
    val messageTime:Long?,
    val restrictSpeakersVideo:Boolean=false,
    val actionId:String?,
){
    /**
     * Lists conferenceId first, not in declaration order, as a braced key=value string.
     */
    override fun toString(): String =
        "{conferenceId=$conferenceId, actionUserId=$actionUserId, messageTime=$messageTime, module=$module, restrictSpeakersVideo=$restrictSpeakersVideo, actionId=$actionId}"

    companion object;
}
