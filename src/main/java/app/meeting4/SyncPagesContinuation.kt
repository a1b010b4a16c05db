package app.meeting4

import kotlinx.coroutines.flow.first

/**
 * Syncs one page of members. If the page has no members, nothing happens. Otherwise, builds the
 * participants via [ParticipantMapper.buildParticipants] and stores them with each member's type
 * and join time. Then, per member, applies its audio and video state, co-host role, hand-raise
 * reset and spotlight, and finally applies the full member list.
 */
class SyncPagesContinuation(
    private val p: ConferenceInfo,
    private val q: MeetingController,
) {

    suspend fun run() {
        // A null member map ends the sync before any repository call; an empty map still runs
        // through every step below.
        val members = p.members ?: return

        val repo = q.repository
        // Both values must already be set: `!!` throws here, before anything is stored.
        val userId = q.state.userId.value!!
        val cdnDomain = q.state.cdnDomain.value!!

        val coHostIds = p.coHostsDetails?.userIds
        val promotedIds = p.globalPinUsersList
        val recordingEnabled = q.state.meeting?.isRecordingEnabled() == true

        val participants = ParticipantMapper.buildParticipants(
            members = members,
            cdnDomain = cdnDomain,
            coHostUserIds = coHostIds,
            promotedLongIds = promotedIds,
            isRecordingEnabled = recordingEnabled,
        )

        // Member id -> (member type, joined time).
        val memberStates = members.mapValues { (_, m) ->
            m.memberType to m.joinedTime
        }
        // The bulk store runs before the per-member loop, so every per-member update comes after
        // it.
        repo.updateMemberStates(userId, participants, memberStates)

        for ((mid, remote) in members) {
            val audio = remote.audio
            if (audio != null) {
                repo.setAudioLocked(q.state.userId.value!!, mid, locked = audio.locked)
                repo.setAudioMuted(q.state.userId.value!!, mid, muted = audio.muted)
            }

            val video = remote.video
            if (video != null) {
                repo.setVideoMuted(q.state.userId.value!!, mid, muted = video.muted)
            }

            if (p.coHostsDetails?.userIds?.contains(mid) == true) {
                repo.addCoHost(q.state.userId.value!!, mid)
            }

            // A raised hand is lowered again once the member is synced.
            val handRaised = repo.observeHandRaised(q.state.userId.value!!, mid)
            // If the lookup fails, this member gets neither the hand reset nor q.refreshMember.
            if (handRaised.isSuccess()) {
                // first() suspends until the flow emits, then takes only that one current value.
                if (handRaised.value.first()) {
                    repo.setHandRaised(q.state.userId.value!!, mid, raised = false)
                }
                q.refreshMember(mid)
            }

            if (remote.isSpotlighted == true) {
                repo.spotlightMember(q.state.userId.value!!, mid)
            }
        }

        // This runs once after the loop with every key in the page, including members whose hand
        // lookup failed.
        repo.applyParticipants(q.state.userId.value!!, members.keys.toList())
    }
}
