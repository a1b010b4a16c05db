/*
 * Serializable data holder with nine nullable fields, including a map of media permission flags.
 * Its toString prints every field as key=value pairs inside braces, without the class name.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class PermissionLogInfo(
    val actionUserId: String?,
    val userId: String?,
    val module: String?,
    val mediaPermission: Map<String, Boolean>?,
    val conferenceId: String?,
    val messageTime: String?,
    val aclValue: Int?,
    val memberType:String?,
    val stageUserId: Long?
) {
    override fun toString(): String =
        "{actionUserId=$actionUserId, userId=$userId, module=$module, mediaPermission=$mediaPermission, conferenceId=$conferenceId, messageTime=$messageTime, aclValue=$aclValue, memberType=$memberType, stageUserId=$stageUserId}"
}
