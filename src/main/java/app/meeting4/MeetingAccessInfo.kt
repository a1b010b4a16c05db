package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class MeetingAccessInfo(

    val userId: String?,

    val aclValue: Int?,

    val aclName: String?,

    val skipWaitingRoom: String?,
) {
    /**
     * Prints all four fields in braces, without the class name.
     */
    override fun toString(): String {
        return "{userId=$userId, aclValue=$aclValue, aclName=$aclName, skipWaitingRoom=$skipWaitingRoom}"
    }
}
