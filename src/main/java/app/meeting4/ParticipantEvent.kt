/*
 * Serializable event that ties a participant's access entry to a conference, with message time,
 * module and action id; every field may be null.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ParticipantEvent(
    val conferenceId:String?,
    val messageTime:Long?,
    val module:String?,
    val participant:ConferenceAclEntry?,
    val actionId:String?,
){
    override fun toString(): String =
        "{conferenceId=$conferenceId, module=$module, participant=$participant, messageTime=$messageTime, actionId=$actionId}"

    companion object;
}
