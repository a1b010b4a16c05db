/*
 * Holds one conference access-list entry, read from JSON through kotlinx.serialization under
 * lowercase and snake_case key names, with skipWaitingRoom falling back to false when its key is
 * absent. Its log text shows a named join state and hides the display name and photo URL.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceAclEntry(
    @SerialName("aclname") val aclName: String?,
    @SerialName("aclvalue") val aclValue: Int?,
    @SerialName("dname") val dName: String?,
    @SerialName("photourl") val photoUrl: String?,
    val state: Int?,
    @SerialName("userid") val userId: String?,
    @SerialName("skipwaitingroom") val skipWaitingRoom: Boolean = false,
    @SerialName("devicetype") val deviceType: Int?,
    @SerialName("owner_id") val ownerId: String?
) {
    // Display name and photo URL are only reported as present or not
    override fun toString(): String {
        // Codes 0 to 5 get names; any other number prints as itself, and a null state prints as
        // null.
        val stateName = when (state) {
            0 -> "yet_to_join"
            1 -> "joined"
            2 -> "left"
            3 -> "in_waiting_room"
            4 -> "approved"
            5 -> "rejected"
            else -> state.toString()
        }
        // A missing dName or photoUrl prints null, an empty one false, and a non-empty one true.
        return "{aclName=$aclName, aclValue=$aclValue, dName=${dName?.let { it.length > 0 }}, " +
            "photoUrl=${photoUrl?.let { it.length > 0 }}, state=$stateName, userId=$userId, " +
            "skipWaitingRoom=$skipWaitingRoom, deviceType=$deviceType, owner_id=$ownerId}"
    }
}
