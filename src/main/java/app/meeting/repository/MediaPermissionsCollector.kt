/*
 * Reacts to in-session media permission changes by showing a message dialog. On revocation, it
 * also clears the selected member when that member is the current user. Null values are ignored,
 * and each value is logged with the current member type. Grants are handled before revocations, so
 * a value holding both can show two dialogs.
 */
package app.meeting.repository

import app.R
import app.meeting.api.FeatureLogger
import app.meeting.usecase.PermissionDialogAction
import app.meeting.mapper.toMediaKindSet
import app.meeting3.MediaPermissionNotifierData
import meeting.MediaKind
import kotlinx.coroutines.flow.FlowCollector

internal data class MediaPermissionsCollector(
    val repository: MeetingRepositoryRTCPImpl
): FlowCollector<MediaPermissionNotifierData?> {
    override suspend fun emit(value: MediaPermissionNotifierData?) {
        val mediaPermissionNotifierData = value ?: return
        val grantedPermissions = mediaPermissionNotifierData.grantedPermissions.toMediaKindSet()
        val revokedPermissions = mediaPermissionNotifierData.revokedPermissions.toMediaKindSet()
        val memberType = repository.currentUser.value.memberType
        FeatureLogger.log("MEDIA_PERMISSION", "Insession: Revoked Permissions: $revokedPermissions, Granted Permissions: $grantedPermissions, memberType: $memberType")
        if(grantedPermissions.isNotEmpty()) {
            // Video takes priority: a set with both video and audio shows only the video message,
            // and a set with neither shows nothing.
            val msgId = when {
                MediaKind.VIDEO in grantedPermissions -> R.string.video_permission_granted
                MediaKind.AUDIO in grantedPermissions -> R.string.audio_permission_granted
                else -> null
            }
            if (msgId != null) {
                PermissionDialogAction(messageId = msgId, repository = repository).show()
            }
        }
        if(revokedPermissions.isNotEmpty()) {
            val currentMedia = repository.selectedMember.value
            if(currentMedia != null){
                // The selected member's userId goes through stripAsSuffix before it is compared
                // with the current user's id.
                if(repository.currentUser.value.userId == currentMedia.userId.stripAsSuffix())
                    repository.selectedMember.value = null
            }
            val msgId = when {
                MediaKind.VIDEO in revokedPermissions -> R.string.video_permission_revoked
                MediaKind.AUDIO in revokedPermissions -> R.string.audio_permission_revoked
                else -> null
            }
            if (msgId != null) {
                PermissionDialogAction(messageId = msgId, repository = repository).show()
            }
        }
    }
}
