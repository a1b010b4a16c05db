package app.meeting.repository

import app.participants.MeetingActionType
import event.MeetingEvent
import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.meeting.api.FeatureLogger
import mapper.isLocalOnly
import mapper.toParticipantModel
import app.network.parseMessage
import meeting.MeetingReaction
import rtcp.meetings.result.Reaction
import app.meeting3.CustomMessage
import app.meeting3.RtcpMeetingsMember
import app.audio2.SdkLogger
import app.session.model.SignalingConstants.Method
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.serialization.json.JsonObject

internal class MeetingRepositoryRTCPImpl : MeetingController {

    // ── Collector: Material Share ──
    private inner class MaterialShareCollector : FlowCollector<CustomMessage> {
        override suspend fun emit(value: CustomMessage) {
            SdkLogger.log("<", "$value")
            parseMessage(
                data = value.message,
                onParsingError = { SdkLogger.log("<", "Error - $it") },
                onMethodReceived = ::handleShareMaterial
            )
        }

        private fun handleShareMaterial(method: Method, data: JsonObject) {
            when (method) {
                Method.SHARE_MATERIAL_MEETING, Method.SHARE_MATERIAL_WEBINAR -> {
                    // Material share messages are ignored entirely while the feature is disabled.
                    if (MeetingHandlerImpl.instance.isMaterialShareEnabled()) {
                        handleShareMaterialData(data)
                    }
                }
                else -> Unit
            }
        }
    }

    // ── Collector: Audio State ──
    private inner class AudioStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            micMuted.value = value
        }
    }

    private inner class RestrictedAllCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            FeatureLogger.log("ZVP_CONF_PREFERENCE", "isEnableAudioRestrictedAll - $value")
            restrictedAllState.value = value
            // The flag is inverted: restricting all audio means attendees are not allowed to
            // unmute.
            setMuteAll("ALLOW_ATTENDEES_TO_UNMUTE", !value)
        }
    }

    // ── Collector: Grid members ──
    private inner class GridMembersCollector : FlowCollector<List<RtcpMeetingsMember>> {
        override suspend fun emit(value: List<RtcpMeetingsMember>) {
            // Rebuilds the whole member list from the latest grid snapshot, so members absent from
            // it are dropped. View state (scale mode, screen video, retained flag) only carries
            // over for user IDs present in the previous list.
            _membersState.update { previous ->
                val prevByUserId = previous.associateBy { it.userId }
                // Lazy so the attendee map is only built when some member takes the remote
                // follow-host path. It stays null when there is no remote data source, and then
                // followHost falls back to false.
                val membersMap by lazy {
                    remoteDataSource?.membersAttendee?.value?.associateBy { it.id }
                }

                val updated = value.map { member ->
                    val isLocalUser = localMember?.userId == member.userId
                    val userColor = pickParticipantColor(member.userId)
                    val attendee = chatState?.attendee
                    // A remote attendee takes follow-host from the attendee list. A missing or
                    // local-only attendee takes it from local mute tracking instead.
                    val followHost = if (attendee != null && !attendee.isLocalOnly()) {
                        membersMap?.get(member.userId)?.followHost ?: false
                    } else {
                        muteTrackers.contains(member.userId)
                    }
                    var model = member.toParticipantModel(
                        isMe = isLocalUser,
                        userColor = userColor,
                        followHost = followHost
                    )
                    val previousMember = prevByUserId[member.userId]
                    if (previousMember != null) {
                        // Keep the view state the member had before this update
                        val isPinned = pinnedIds[previousMember.userId] != null
                        val savedScaleMode = memberFlags.consentType
                        // A saved scale mode wins only for pinned members. Otherwise the local
                        // user keeps the mode from currentMember, because that copy is updated
                        // separately from the grid list.
                        val scaleMode = if (savedScaleMode != null && isPinned) {
                            savedScaleMode
                        } else if (previousMember.userId == currentMember.value.userId) {
                            currentMember.value.scaleMode
                        } else {
                            previousMember.scaleMode
                        }
                        model = model.copy(
                            screenHasVideo = if (previousMember.userId == currentMember.value.userId) {
                                currentMember.value.screenHasVideo
                            } else {
                                previousMember.screenHasVideo
                            },
                            retainedFlag = previousMember.retainedFlag,
                            scaleMode = scaleMode
                        )
                    }
                    model
                }

                updated
            }
        }
    }

    // ── Collector: Emoji reactions ──
    private inner class EmojiReactionCollector : FlowCollector<List<Reaction>> {
        override suspend fun emit(value: List<Reaction>) {
            val myId = currentMember.value.userId
            // Drops the user's own reactions. Also drops any reaction whose normalized ID was
            // queued in liveZomojiIds, and remove() consumes that entry so only the first matching
            // echo is skipped.
            val filtered = value.filter { it.userId != myId }
                .filter { !liveZomojiIds.remove(it.code.removeSuffix(LIVE_ZOMOJI_SUFFIX)) }

            val mapped = filtered.map { reaction ->
                val msgId = reaction.code.removeSuffix(LIVE_ZOMOJI_SUFFIX)
                MeetingReaction(msgId, reaction.count,
                    membersState.value.find { it.userId == reaction.userId }?.userName)
            }

            // An empty batch is not emitted, so listeners never get an empty reaction list.
            // tryEmit does not suspend and can drop the batch if the flow has no room.
            if (mapped.isNotEmpty()) {
                reactionsFlow.tryEmit(mapped)
            }
        }
    }

    // ── Current Member ──
    private inner class CurrentMemberUpdater {
        suspend fun invoke(rtcpMember: RtcpMeetingsMember?, muteSelfUnmuteApp: Boolean) {
            val extracted = rtcpMember?.let { member ->
                val participantModel = member.toParticipantModel(
                    isMe = true,
                    userColor = pickParticipantColor(member.userId),
                    followHost = muteSelfUnmuteApp
                )
                // With ringAllKey the member's own email is used, and a missing one becomes an
                // empty string. Otherwise the handler's stored email is used.
                val emailId = if (ringAllKey) {
                    member.userEmail ?: ""
                } else {
                    MeetingHandlerImpl.instance.getUserEmail()
                }
                // Scale mode and screen video are local view state not carried by the server
                // member, so they are kept from the current value.
                val fromCurrentMember = currentMember.value
                participantModel.copy(
                    userName = emailId,
                    scaleMode = fromCurrentMember.scaleMode,
                    screenHasVideo = fromCurrentMember.screenHasVideo,
                    timeStamp = member.timestamp ?: System.currentTimeMillis()
                )
            }

            // cameraOn acts as a one-shot latch. HostAssigned is sent the first time the user is
            // seen as host, and is skipped if there is no attendee.
            if (!memberFlags.cameraOn && extracted?.userRole?.isHost() == true) {
                memberFlags.cameraOn = true
                val attendee = chatState?.attendee
                attendee?.let { sendEvent(MeetingEvent.HostAssigned(it)) }
            }

            // A null member leaves currentMember unchanged instead of clearing it.
            extracted?.let { currentMember.value = it }
        }
    }

    // ── Video state logging ──
    private inner class VideoEnabledLogger {
        suspend fun invoke(enabled: Boolean?) {
            enabled?.let { FeatureLogger.log("CAMERA_STATE", "Video Enabled : $it") }
        }
    }

    // ── Audio state collection ──
    private inner class AudioStateObserver(
        private val audioStateFlow: Flow<Boolean>
    ) {
        suspend fun invokeSuspend() {
            audioStateFlow.collect(AudioStateCollector())
        }
    }

    // ── Restricted audio all ──
    private inner class RestrictedAllObserver(
        private val restrictedAllAudioFlow: Flow<Boolean>
    ) {
        suspend fun invokeSuspend() {
            restrictedAllAudioFlow.distinctUntilChanged().collect(RestrictedAllCollector())
        }
    }

    // ── Unmute video request ──
    private inner class UnmuteVideoRequestHandler(private val action: MeetingActionType) {
        suspend fun invokeSuspend() {
            when (action) {
                MeetingActionType.POOR_NETWORK -> FeatureLogger.log("UNMUTE_VIDEO",
                    "Force enabling video state from poor network video unmute dialog")
                MeetingActionType.BETTER_NETWORK -> FeatureLogger.log("UNMUTE_VIDEO",
                    "Enable Video from Better Network dialog")
                else -> {}
            }
            // Always runs with force, whichever action triggered it. The action only chooses the
            // log line.
            updateVideoState(true, force = true)
        }
    }

    companion object {
        private const val LIVE_ZOMOJI_SUFFIX = "-zm-liveZomoji"
    }
}
