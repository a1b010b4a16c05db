package app.meeting4

import app.cash.sqldelight.TransactionWithoutReturn
import app.meeting3.CallRole
import app.meeting3.RtcpMeetingsMember

/**
 * Coroutine continuation class that stores a batch of meeting members for a conference.
 *
 * @property session Repository holding the member queries and the clock
 * @property members List of meeting member objects
 * @property confId Conference identifier
 * @property timestamps Map storing joinedTime and leaveTime for each member, keyed by user id
 */
class MeetingMembersUpdateContinuation(
    private val session: MeetingRepository,
    private val members: List<RtcpMeetingsMember>,
    private val confId: String,
    private val timestamps: LinkedHashMap<String, Pair<Long?, Long?>>
) {

    /**
     * Executes the main coroutine continuation logic for updating multiple members.
     *
     * Processes each member in the list inside one transaction and either updates existing records
     * or inserts new ones based on existence checks.
     */
    suspend fun run() {
        // All inserts and updates run in one transaction, so a failure on any member rolls back
        // the whole batch.
        session.conferenceDao.transaction {
            updateMemberStates(
                members = members,
                session = session,
                confId = confId,
                timestamps = timestamps,
                scope = this
            )
        }
    }

    companion object {
        /**
         * Updates meeting members.
         *
         * **Processing Flow:**
         * 1. For each member in the updated members list:
         *    - Check if member exists in database
         *    - If exists: a non-admin member matching the second check is stored as PARTICIPANT,
         *      then name (if valid), member type, role, restriction and times are updated
         *    - If not exists: insert new member record
         */
        fun updateMemberStates(
            members: List<RtcpMeetingsMember>,
            session: MeetingRepository,
            confId: String,
            timestamps: Map<String, Pair<Long?, Long?>>,
            scope: TransactionWithoutReturn
        ) {
            // Each member's existence is checked inside the same transaction, so earlier members
            // in the batch are visible to later checks.
            members.forEach { updated ->
                var memberWithPreservedRole = updated
                
                val memberExists = session.conferenceDao.queryMemberState(confId, updated.rtcpUserId).executeAsOne()

                if (!memberExists) {
                    // New members get session.clock() as their added time. The joined and left
                    // times come from timestamps, and both are null when the user id has no entry.
                    session.conferenceDao.insertMemberIfAbsent(
                        confId,
                        updated.rtcpUserId,
                        updated.name,
                        updated.viewType,
                        updated.memberType,
                        updated.role,
                        updated.audioEnabled,
                        updated.enableAudioRestricted,
                        updated.enableVideoRestricted,
                        updated.videoEnabled,
                        updated.speaking,
                        session.clock(),
                        updated.stageStreamId,
                        updated.gridStreamId,
                        timestamps[updated.rtcpUserId]?.first,
                        timestamps[updated.rtcpUserId]?.second,
                        updated.deviceType,
                        updated.aclName,
                        updated.downstreamPriority?.toLong()
                    )
                } else {
                    // Admin roles from the update are always written unchanged; only non-admin
                    // roles can be replaced by PARTICIPANT.
                    if (updated.role != CallRole.PRIMARY_ADMIN && updated.role != CallRole.SECONDARY_ADMIN) {
                        val oldMember = session.conferenceDao.queryMemberRow(confId, updated.rtcpUserId).executeAsOne()
                        
                        if (oldMember) {
                            // When queryMemberRow returns true, the incoming non-admin role is
                            // overwritten with PARTICIPANT before either update runs.
                            memberWithPreservedRole = updated.copy(role = CallRole.PARTICIPANT)
                        }
                    }

                    // An empty, null or "unknown" name leaves the stored name unchanged, and only
                    // the other fields are updated.
                    if (!memberWithPreservedRole.name.isNullOrEmpty() &&
                        memberWithPreservedRole.name != "unknown" &&
                        memberWithPreservedRole.name!!.isNotEmpty()
                    ) {
                        session.conferenceDao.updateMemberFull(
                            memberType = memberWithPreservedRole.memberType,
                            name = memberWithPreservedRole.name,
                            role = memberWithPreservedRole.role,
                            enableVideoRestricted = memberWithPreservedRole.enableVideoRestricted,
                            joinedTime = timestamps[memberWithPreservedRole.rtcpUserId]?.first,
                            leftTime = timestamps[memberWithPreservedRole.rtcpUserId]?.second,
                            confId = confId,
                            userId = memberWithPreservedRole.rtcpUserId
                        )
                    } else {
                        // Same as the full update but without name; timestamps are still
                        // overwritten, with null when the user id has no entry.
                        session.conferenceDao.updateMemberRoleAndTimes(
                            memberType = memberWithPreservedRole.memberType,
                            role = memberWithPreservedRole.role,
                            enableVideoRestricted = memberWithPreservedRole.enableVideoRestricted,
                            joinedTime = timestamps[memberWithPreservedRole.rtcpUserId]?.first,
                            leftTime = timestamps[memberWithPreservedRole.rtcpUserId]?.second,
                            confId = confId,
                            userId = memberWithPreservedRole.rtcpUserId
                        )
                    }
                }
            }
        }
    }
}
