/*
 * Applies one stream update to the meeting session: it rebuilds the stream's permission set from
 * the update, sends the role to the repository and maps the stage id to the stream. Only when
 * forceSync is set does it read the stored permissions first, diff them against the new set,
 * change local media and notify about the change. Without forceSync it returns right after the
 * stage id step.
 */
package app.meeting4

import meeting.MediaFlags
import app.meeting3.MediaPermission
import app.meeting3.MemberType
import app.meeting3.MediaPermissionNotifierData
import app.context.MeetingClient
import result.extractUserId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class StreamStateUpdater(
    private val update: StreamInfo,
    private val forceSync: Boolean,
    private val session: MeetingController
) {
    suspend operator fun invoke() {
        // A missing stream id skips the whole update, including role and stage id.
        val streamId = update.streamId ?: return
        val repo = session.repository

        // Stored permissions of the stream; only looked up when syncing
        val oldPermissions: Set<MediaPermission> = if (forceSync) {
            // Takes the first emission of the stored flags; a failed or null lookup yields an
            // empty set, so every new permission then counts as added.
            repo.permissionFlags(session.state.meetingName.value!!, streamId)
                .map { it.first() }
                .getOrNull()
                ?.let { session.toMediaPermissions(it) }
                ?: emptySet()
        } else {
            emptySet()
        }

        val newPermissions = buildSet<MediaPermission> {
            // A null permissions map leaves the new set empty, so under forceSync every stored
            // permission counts as removed.
            update.permissions?.forEach { (key, permitted) ->
                val perm = MediaPermission.fromKey(key)
                if (permitted) add(perm)
                else if (perm == MediaPermission.AUDIO) {
                    // Audio turned off: cancel the stream's pending job
                    session.state.pendingJobs[streamId]?.let { job ->
                        if (job.isActive) job.cancel()
                        session.state.pendingJobs.remove(streamId)
                    }
                    // The update is sent for each denied audio entry, whether or not a pending job
                    // existed.
                    repo.sendUpdate(meetingName = session.state.meetingName.value!!, streamId = streamId)
                }
            }
        }

        update.role?.let { role ->
            if (forceSync) {
                // The meeting's role changes only under forceSync, but the repository gets the
                // role in both cases.
                session.state.meeting?.setRole(role)
            }
            val memberType = if (MediaFlags.isSilent(role)) MemberType.SILENT else MemberType.ACTIVE
            repo.sendRole(session.state.meetingName.value!!, streamId, role, memberType)
        }

        // The stage id is converted to a Long key that points at this stream.
        update.stageId?.let { stageId ->
            session.mediaController.putStageIds(mapOf(stageId.toLong() to streamId))
        }

        if (!forceSync) return

        // Example: old {AUDIO, VIDEO} and new {VIDEO, SCREEN_SHARE} give added {SCREEN_SHARE} and
        // removed {AUDIO}.
        val added = newPermissions - oldPermissions
        val removed = oldPermissions - newPermissions

        for (perm in added) {
            when (perm) {
                MediaPermission.AUDIO -> session.setAudioEnabled(false)
                MediaPermission.VIDEO -> session.setVideoEnabled(false)
                // An added screen share permission needs no local media change.
                MediaPermission.SCREEN_SHARE -> {}
            }
        }
        for (perm in removed) {
            when (perm) {
                MediaPermission.AUDIO -> {
                    MeetingClient.logger?.log("RTCPWMSMessage", "Audio permission revoked by ${update.updatedBy}, disposing audio upstream connection")
                    session.mediaController.setAudioMuted(false)
                    session.mediaController.setAudioActive(false)
                    repo.clearAudioInput(false, session.state.meetingName.value!!, session.state.meeting?.id!!)
                }
                MediaPermission.VIDEO -> {
                    MeetingClient.logger?.log("RTCPWMSMessage", "Video permission revoked by ${update.updatedBy}, disposing video upstream connection")
                    session.mediaController.setVideoMuted(false)
                    session.mediaController.setVideoActive(false)
                    repo.clearVideoInput(false, session.state.meetingName.value!!, session.state.meeting?.id!!)
                }
                MediaPermission.SCREEN_SHARE -> {
                    MeetingClient.logger?.log("RTCPWMSMessage", "Screen share permission revoked by ${update.updatedBy}, disposing screen share upstream connection")
                    // Screen share stops only if this stream is the current sharer, and the stop
                    // runs on the IO dispatcher.
                    if (session.state.screenShareUser.value == streamId) {
                        withContext(Dispatchers.IO) { session.stopScreenShare() }
                    }
                }
            }
        }

        // Without updatedBy no notification is sent, but the media changes above have already been
        // applied.
        val updatedBy = update.updatedBy ?: return
        // Name from the client's listener first, else from the stored member
        val name = MeetingClient.instance.listener?.invoke(listOf(updatedBy.extractUserId()))?.get(updatedBy.extractUserId())
            ?: repo.findMember(session.state.meetingName.value!!, updatedBy).map { it.first()?.name }.getOrNull()
        // If neither the listener nor the stored member gives a name, the notification is skipped.
        if (name != null) {
            val memberType = update.memberType?.let { MemberType.fromValue(it) }
            session.state.notifyPermissionChange(
                MediaPermissionNotifierData(updatedBy, name, added, removed, memberType)
            )
        }
    }
}
