/*
 * Serializable access record for one user, read from the lowercase keys userid, aclvalue, aclname
 * and skipwaitingroom. Every field may be null, and toString omits the class name.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class MeetingAccessInfo(

    @SerialName("userid") val userId: String?,

    @SerialName("aclvalue") val aclValue: Int?,

    @SerialName("aclname") val aclName: String?,

    @SerialName("skipwaitingroom") val skipWaitingRoom: String?,
) {
    override fun toString(): String {
        return "{userId=$userId, aclValue=$aclValue, aclName=$aclName, skipWaitingRoom=$skipWaitingRoom}"
    }
}
