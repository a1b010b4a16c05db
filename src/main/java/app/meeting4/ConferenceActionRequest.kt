/*
 * Serializable request that names an action on a conference; every field may be null, and toString
 * prints all six fields inside braces without the class name.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
public data class ConferenceActionRequest(
  public val conferenceId: String?,
  public val addressMap: Map<String, String>?,
  public val module: String?,
  public val userId: String?,
  public val messageTime: Long?,
  public val actionId: String?,
) {
    override fun toString(): String =
        "{conferenceId=$conferenceId, addressMap=$addressMap, module=$module, userId=$userId, " +
            "messageTime=$messageTime, actionId=$actionId}"
}
