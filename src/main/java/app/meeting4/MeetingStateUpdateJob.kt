/*
 * Writes one member update for a conference into the participant table. If the member already
 * exists, it updates the member and clears the stale flag. Otherwise it inserts a new row. For an
 * existing member, one of five update queries is chosen by checking which of reason, state, sender
 * and message timestamp are usable.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import model.MemberState
import model.MemberUpdate

internal class MeetingStateUpdateJob(
    private val manager: MeetingsManager,
    private val conferenceId: String,
    private val request: MemberUpdate,
    private val startTime: Long?,
    private val endTime: Long?
) {

    /**
     * applyUpdate runs inside the block given to participantQueries.a, with the block's receiver
     * passed as tx. Retry is fixed at 0 and the retry interval at 9999.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.participantQueries.a {
            applyUpdate(manager, conferenceId, request, startTime, endTime, 0, 9999, this)
        }
    }

    companion object {
        fun applyUpdate(
            manager: MeetingsManager,
            conferenceId: String,
            request: MemberUpdate,
            startTime: Long?,
            endTime: Long?,
            retry: Int,
            retryInterval: Int,
            tx: app.cash.sqldelight.TransactionWithoutReturn
        ) {
            val dbQueries = manager.participantQueries
            // The existence check decides whether to update or insert, so a member is never
            // inserted twice through this path.
            if (dbQueries.memberExists(conferenceId, request.memberId).f()) {
                // An existing member is updated with as many of the optional details as are present.
                if (request.reasonOfAction != null
                    && request.reasonOfAction != "unknown"
                    && request.reasonOfAction.length > 0
                    && request.state != MemberState.UNKNOWN
                    && request.from != null
                    && request.messageTimeStamp != null) {
                    // Most complete case: the reason is non-null, non-empty and not "unknown", the
                    // state is known, and both from and the timestamp are present. The branches go
                    // from most specific to least, so moving a broader one earlier would swallow
                    // these cases.
                    dbQueries.updateMemberWithReasonStateAndFrom(
                        request.reasonOfAction, request.audioState, request.isAudioMuted, request.isVideoMuted,
                        request.isScreenSharing, request.isHandRaised, request.videoState, request.state,
                        startTime, endTime, request.from, request.messageTimeStamp.toLong(),
                        conferenceId, request.memberId
                    )
                } else if (request.reasonOfAction != null
                    && request.reasonOfAction != "unknown"
                    && request.reasonOfAction.length > 0
                    && request.state != MemberState.UNKNOWN) {
                    // The reason and state are usable but from or the timestamp is missing. For
                    // example, reason "muted" with a known state and from == null lands here.
                    dbQueries.updateMemberWithReasonAndState(
                        request.reasonOfAction, request.audioState, request.isAudioMuted, request.isVideoMuted,
                        request.isScreenSharing, request.isHandRaised, request.videoState, request.state,
                        startTime, endTime, conferenceId, request.memberId
                    )
                } else if (request.reasonOfAction != null
                    && request.reasonOfAction != "unknown"
                    && request.reasonOfAction.length > 0) {
                    // The reason is usable but the state is UNKNOWN, so the stored state is left
                    // out of the update.
                    dbQueries.updateMemberWithReason(
                        request.reasonOfAction, request.audioState, request.isAudioMuted, request.isVideoMuted,
                        request.isScreenSharing, request.isHandRaised, request.videoState,
                        startTime, endTime, conferenceId, request.memberId
                    )
                } else if (request.state != MemberState.UNKNOWN) {
                    // The reason is null, empty or "unknown", but the state is known, so only the
                    // state and the media flags are written.
                    dbQueries.updateMemberWithState(
                        request.audioState, request.isAudioMuted, request.isVideoMuted,
                        request.isScreenSharing, request.isHandRaised, request.videoState, request.state,
                        startTime, endTime, conferenceId, request.memberId
                    )
                } else {
                    // Neither the reason nor the state is usable, so only the media flags and the
                    // start and end times change.
                    dbQueries.updateMemberStatus(
                        request.audioState, request.isAudioMuted, request.isVideoMuted,
                        request.isScreenSharing, request.isHandRaised, request.videoState,
                        startTime, endTime, conferenceId, request.memberId
                    )
                }
                // Runs after whichever update was chosen, so any update marks a stale member as
                // current again. Newly inserted members skip this step.
                if (dbQueries.isMemberStale(conferenceId, request.memberId).f()) {
                    dbQueries.updateMemberStale(false, conferenceId, request.memberId)
                }
            } else {
                // The insert records manager.timeProvider() and widens retry and retryInterval to
                // Long. It writes null for two columns and converts messageTimeStamp only when it
                // is present.
                dbQueries.insertMember(
                    conferenceId, request.memberId, request.reasonOfAction, request.role, request.audioState,
                    request.videoState, request.isAudioMuted, request.isVideoMuted, request.isScreenSharing,
                    request.isHandRaised, request.isHost, manager.timeProvider(), retry.toLong(),
                    retryInterval.toLong(), request.displayName, request.avatarUrl, null, startTime, endTime,
                    null, request.state, request.from, request.messageTimeStamp?.toLong()
                )
            }
        }
    }
}
