/*
 * Serializable record of the targets of a connection in a conference; every field may be null, and
 * toString lists them in braces with messageTime before module.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
public data class ConnectionTarget(
  public val conferenceId: String?,
  public val module: String?,
  public val messageTime: Long?,
  public val target: List<ItemId>?,
  public val connectionType: String?,
  public val actionId: String?,
) {
    override fun toString(): String =
        "{conferenceId=$conferenceId, messageTime=$messageTime, module=$module, target=$target, " +
            "connectionType=$connectionType, actionId=$actionId}"
}
