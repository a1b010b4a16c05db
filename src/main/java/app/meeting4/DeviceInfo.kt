/*
 * Holds one participant's access, state and identity fields as a serializable value. Equality and
 * hashing cover all seven properties. toString reports only whether the display name and photo URL
 * are present.
 */
package app.meeting4

import kotlinx.serialization.Serializable

/**
 * DeviceInfo
 *
 * @property displayName Name of the user
 * @property photoUrl URL of the user's photo
 * @property userId User ID
 */

@Serializable
class DeviceInfo(
  val aclName: String?,
  val aclValue: Int?,
  val displayName: String?,
  val photoUrl: String?,
  val state: Int?,
  val userId: String?,
  val skipWaitingRoom: Boolean = false
) {
  /**
   * Checks identity first, then the type, then each property in declaration order. For displayName
   * and photoUrl, Kotlin's nullable String equals treats null on both sides as equal.
   */
  override fun equals(other: Any?): Boolean {
    return (
      if (this === other) {
        true
      } else if (other !is DeviceInfo) {
        false
      } else if (aclName != other.aclName) {
        false
      } else if (aclValue != other.aclValue) {
        false
      } else if (!displayName.equals(other.displayName)) {
        false
      } else if (!photoUrl.equals(other.photoUrl)) {
        false
      } else if (state != other.state) {
        false
      } else if (userId != other.userId) {
        false
      } else skipWaitingRoom == other.skipWaitingRoom
      )
  }

  /**
   * Uses the same seven properties as equals, so equal instances hash alike, and a null property
   * contributes 0. Example: when all nullable fields are null and skipWaitingRoom is false, only
   * the last step adds anything, giving false.hashCode(), which is 1237.
   */
  override fun hashCode(): Int {
    var result = aclName?.hashCode() ?: 0
    result = 31 * result + (aclValue?.hashCode() ?: 0)
    result = 31 * result + (displayName?.hashCode() ?: 0)
    result = 31 * result + (photoUrl?.hashCode() ?: 0)
    result = 31 * result + (state?.hashCode() ?: 0)
    result = 31 * result + (userId?.hashCode() ?: 0)
    result = 31 * result + skipWaitingRoom.hashCode()
    return result
  }

  // displayName and photoUrl are only reported as present or absent
  override fun toString(): String {
    val aclName = this.aclName
    val aclValue = this.aclValue
    val displayName = this.displayName
    // This is true for a non-empty name, false for an empty one and null when the name is null, so
    // the output shows one of true, false or null.
    val displayNamePresent = (displayName?.length?.let { it > 0 })

    val photoUrl = this.photoUrl
    val photoUrlPresent = (photoUrl?.length?.let { it > 0 });

    val state = this.state
    val userId = this.userId
    val skipWaitingRoom = this.skipWaitingRoom

    return "{aclName=$aclName, aclValue=$aclValue, displayName=$displayNamePresent, photoUrl=$photoUrlPresent, state=$state, userId=$userId, skipWaitingRoom=$skipWaitingRoom}"
  }
}
