/*
 * Carries one serializable connection-status message whose nine fields are all nullable and
 * read-only outside the module. Only status and conferenceId have public getters. Equality,
 * hashing and printing each cover all nine fields, so two events match only when every field, null
 * included, is the same.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class ConnectionStatusEvent(
        internal val status: Boolean?,
        internal val module: String?,
        internal val type: String?,
        internal val opr: String?,
        internal val conferenceId: String?,
        internal val messageTime: Long?,
        internal val connectionDataMode: String?,
        internal val actionId: String?,
        internal val action: String?
) {
  fun getStatus(): Boolean? {
    return status
  }

  fun getConferenceId(): String? {
    return conferenceId
  }

  /**
   * Each field is compared with !=, which is null-aware, so two null fields count as equal and a
   * null against a value does not.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConnectionStatusEvent) return false

    if (status != other.status) {
      return false
    }
    if (module != other.module) return false
    if (type != other.type) return false
    if (opr != other.opr) return false
    if (conferenceId != other.conferenceId) return false
    if (messageTime != other.messageTime) return false
    if (connectionDataMode != other.connectionDataMode) return false
    if (actionId != other.actionId) return false
    if (action != other.action) return false

    return true
  }

  /**
   * Folds the nine fields in declaration order as 31 * result + field hash, with null as 0 and Int
   * overflow wrapping; e.g. an event with only status = true gives 1231 * 31^8. The field list
   * matches equals, so equal events hash alike.
   */
  override fun hashCode(): Int {
    var result = status?.hashCode() ?: 0
    result = 31 * result + (module?.hashCode() ?: 0)
    result = 31 * result + (type?.hashCode() ?: 0)
    result = 31 * result + (opr?.hashCode() ?: 0)
    result = 31 * result + (conferenceId?.hashCode() ?: 0)
    result = 31 * result + (messageTime?.hashCode() ?: 0)
    result = 31 * result + (connectionDataMode?.hashCode() ?: 0)
    result = 31 * result + (actionId?.hashCode() ?: 0)
    result = 31 * result + (action?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints each field as name=value inside braces, separated by spaces; a null field is printed as
   * the text null.
   */
  override fun toString(): String {
    return "{" +
            "status=" + status + " module=" + module +
            " type=" + type + " opr=" + opr + " conferenceId=" + conferenceId + " messageTime=" +
            messageTime + " connectionDataMode=" + connectionDataMode + " actionId=" +
            actionId + " action=" + action + "}"
  }
}
