/*
 * Applies meeting events from the WMS stream to a MeetingRepositoryRTCPImpl. emit routes each
 * event by its type and then does one of three things: it changes the repository's state flows or
 * sessionInfo, it forwards a SessionEvent, or it hands the payload to the Q&A, poll or handout
 * helpers. The collector keeps no state of its own, so each decision reads the repository's
 * sessionInfo and local participant as they are when the event arrives. Events are handled one at
 * a time. The breakout room check suspends on a credential fetch, and emit does not return until
 * that fetch completes.
 */
package app.meeting.repository

import app.event.MeetingEvent
import app.meeting.action.BottomSheetState
import app.meeting.api.AnalyticsLogger
import app.meeting.request.UserType
import app.session.model.KnockingParticipant
import app.meeting.usecase.ClearQaUseCase
import app.meeting.usecase.QaEnabler
import meeting.AudioConnectionType
import meeting.AudioUserState
import meeting.BorSwitchData
import meeting.CallRole
import meeting.MeetingMember
import meeting.ReactionSource
import meeting.RtcpData
import meeting.SessionEvent
import meeting.mapper.isVisibleInLayout
import meeting.mapper.toSessionInfo
import meeting.result.MeetingResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.util.Locale

internal class WmsEventCollector(
    private val repository: MeetingRepositoryRTCPImpl
) : FlowCollector<MeetingEvent> {

    /**
     * Each branch either changes repository state or sends a SessionEvent. Q&A, poll and handout
     * branches do nothing when the matching repository or handler is null.
     */
    override suspend fun emit(value: MeetingEvent) {
        when (value) {
            is MeetingEvent.SessionTitleUpdated -> {
                repository.updateTitle(value.title)
            }

            is MeetingEvent.OnRaiseHandReceived -> {
                repository.updateRaisedHand(value.userId, true)
            }

            is MeetingEvent.OnLowerHandReceived -> {
                repository.updateRaisedHand(value.userId, false)
            }

            is MeetingEvent.OnWMSAnswerReceived -> {
                // The question id and message go to the Q&A repository. Without a qaRepository the
                // event is dropped.
                repository.qaRepository?.onMsMessageReceived(value.questionId, value.message)
            }

            is MeetingEvent.OnWMSQuestionReceived -> {
                repository.qaRepository?.onWmsMessageReceived(
                    value.questionId,
                    value.message,
                    value.isBroadCastMessage
                )
            }

            is MeetingEvent.HandoutItemsShared,
            is MeetingEvent.HandoutItemsAdded,
            is MeetingEvent.HandoutItemsRevoked,
            is MeetingEvent.HandoutItemsRemoved,
            is MeetingEvent.HandoutItemUpdated -> {
                // A null sessionInfo, user or role counts as not host, because only a literal true
                // passes this check.
                val isHost = repository.sessionInfo?.user?.role?.isHost == true
                repository.handoutHandler()?.onWmsMessage(value, isHost)
            }
            is MeetingEvent.EnableWebinarEmojiReaction -> {
                // When reactions are enabled, wmsOnly picks the source: wmsOnly true gives
                // CONFERENCE_REACTION, and false or missing details give MEDIA_SERVER_REACTION.
                // Disabled always gives NONE. Only reactionState changes on the copied
                // restrictions.
                repository.restrictions.update {
                    it.copy(
                        reactionState = if (value.isEnabled) {
                            val isWmsOnly = repository.sessionInfo?.meetingDetails?.wmsOnly ?: false
                            if (isWmsOnly) ReactionSource.CONFERENCE_REACTION else ReactionSource.MEDIA_SERVER_REACTION
                        } else {
                            ReactionSource.NONE
                        }
                    )
                }
            }

            is MeetingEvent.OnLowerHandAllReceived -> {
                repository.lowerAllHands()
            }

            is MeetingEvent.OnRaiseHandListReceived -> {
                repository.updateRaisedHandList(value.userIds, true)
            }

            is MeetingEvent.PollAdded -> {
                // Only admins are told about a new poll; for everyone else the event is dropped.
                if (repository.getLocalParticipant().role.isAdmin()) {
                    repository.sendEvent(SessionEvent.PollAdded)
                }
            }

            is MeetingEvent.PollResultUpdate -> {
                // A layout flag that is false or null counts as not visible. For example, a null
                // flag with isResultsShown true fetches the results, while isResultsShown false
                // sends the update event whatever the flag is.
                if (repository.sessionInfo?.meetingDetails?.isVisibleInLayout != true && value.isResultsShown) {
                    // The poll repository loads the shown results itself (its result fetch).
                    repository.pollRepository?.fetchPollResult(
                        pollId = value.pollId,
                        optionId = null
                    )
                } else {
                    repository.sendEvent(
                        SessionEvent.PollResultUpdate(
                            value.pollId,
                            value.message,
                            value.isResultsShown
                        )
                    )
                }
            }

            is MeetingEvent.PollStarted -> {
                // Only an explicit true sends the event. False, or a null sessionInfo, takes the
                // fetch path, which is skipped when pollRepository is null.
                if (repository.sessionInfo?.meetingDetails?.isVisibleInLayout == true) {
                    repository.sendEvent(
                        SessionEvent.PollStarted(value.pollId, value.message)
                    )
                } else {
                    // The started poll is loaded through the poll repository's fetch.
                    repository.pollRepository?.fetchPollResult(
                        value.pollId,
                        null
                    )
                }
            }

            is MeetingEvent.SwitchBreakOutRoom -> {
                // The current room is the confKey of the session's RTCP details. It is null when
                // any link in that chain is missing, and the log then records an empty string.
                val currentRoomId = repository.sessionInfo?.meetingDetails?.rtcpDetails?.confKey
                // The room password is masked before the data is logged
                AnalyticsLogger.log(
                    "BOR_MOVE",
                    BorSwitchData(value.rtcpData.copy(clientOtp = "****"), currentRoomId ?: "").toString()
                )
                // No switch is sent when the target confKey equals the current one, so a repeated
                // move to the same room is ignored. A null current room differs from any non-null
                // target key, so it does trigger a switch.
                if (currentRoomId != value.rtcpData.confKey) {
                    repository.sendEvent(SessionEvent.SwitchBreakoutRoom(value.rtcpData, value.messageTime))
                }
            }

            is MeetingEvent.CheckAndSwitchBreakOutRoom -> {
                val currentRoomId = repository.sessionInfo?.meetingDetails?.rtcpDetails?.confKey
                // The room password is masked before the data is logged
                AnalyticsLogger.log(
                    "SYNC_BOR",
                    BorSwitchData(value.rtcpData.copy(clientOtp = "****"), currentRoomId ?: "").toString()
                )
                // The log above runs before these early returns, so every sync request is logged
                // even when nothing else happens.
                val sessionInfo = repository.sessionInfo ?: return
                // When the member is already in the requested room, no credential fetch is made.
                if (currentRoomId == value.rtcpData.confKey) return
                val meetingKey = sessionInfo.meetingDetails.meetingKey
                val meetingId = sessionInfo.meetingDetails.zsoid
                val displayName = sessionInfo.user.displayName ?: ""
                val userId = repository.getLocalParticipant().userId
                val sessionKey = sessionInfo.meetingDetails.token
                val sessionType = sessionInfo.meetingDetails.sessionType
                // Credentials are requested as PRESENTER for admins and as PARTICIPANT for
                // everyone else.
                val userType = if (repository.getLocalParticipant().role.isAdmin()) UserType.PRESENTER else UserType.PARTICIPANT
                // The fetched credentials, not the event's rtcpData, decide the target room; only
                // name and role are taken from the event.
                val result = repository.fetchBreakoutRoomCredentials(
                    userId,
                    meetingKey,
                    sessionKey,
                    displayName,
                    meetingId,
                    userType,
                    sessionType
                )
                // A failed fetch is ignored and the member stays where they are. On success, the
                // switch is sent only if the returned confKey still differs from the current room.
                // If the fetch returns the room the member already occupies, nothing is sent.
                when (result) {
                    is MeetingResult.Failure -> {}
                    is MeetingResult.Success -> {
                        val response = result.data
                        if (response.confKey != currentRoomId) {
                            // A blank room name (empty or whitespace only) is shown as "Main
                            // Room".
                            val borData = RtcpData(
                                response.boRoomNo,
                                if (response.boRoomName.isBlank()) "Main Room" else response.boRoomName,
                                response.confKey,
                                response.clientOtp,
                                response.rtcpUserid,
                                response.presenterRtcpUserId,
                                response.boRoomEnabled,
                                value.rtcpData.name,
                                value.rtcpData.role
                            )
                            repository.sendEvent(SessionEvent.SwitchBreakoutRoom(borData, value.messageTime))
                        }
                    }
                }
            }

            is MeetingEvent.RemoveUsersFromBoRoomKnockList -> {
                // Drops every knock request whose knockId is in the event's list; ids that are not
                // present are ignored.
                repository.knockRequests.update { participants ->
                    participants.filter { !value.userIds.contains(it.knockId) }
                }
            }

            is MeetingEvent.AddUserToBoRoomKnockList -> {
                // A knockId already in the list leaves the list unchanged, so a duplicate event
                // neither repeats nor refreshes the entry. New entries get joinedTime 0 and a
                // colour from the repository.
                repository.knockRequests.update { participants ->
                    if (participants.any { it.knockId == value.userId }) {
                        participants
                    } else {
                        participants + KnockingParticipant(
                            value.name,
                            value.userId,
                            repository.getParticipantColor(value.userId),
                            joinedTime = 0L
                        )
                    }
                }
            }

            is MeetingEvent.MeetingLocked -> {
                repository.onMeetingLocked()
            }

            is MeetingEvent.MeetingUnlocked -> {
                repository.onMeetingUnlocked()
            }

            is MeetingEvent.CoHostsAdded -> {
                // Co-host ids are merged in here and taken out in the next branch.
                repository.coHostIds.update { it + value.userIds }
            }

            is MeetingEvent.CoHostsRemoved -> {
                // subtract keeps only the ids not in value.userIds; removing an id that is not a
                // co-host changes nothing.
                repository.coHostIds.update { it subtract value.userIds }
            }

            is MeetingEvent.HostMessageReceived -> {
                repository.sendEvent(SessionEvent.HostMessage(value.message))
            }

            is MeetingEvent.SessionEnded -> {
                repository.endSession(true)
            }

            is MeetingEvent.HlsViewerIn -> {
                // Locale.ROOT keeps the upper-casing independent of the device language, so
                // "mobile" always becomes "MOBILE". For example, "Web" maps to WEB, and anything
                // else, such as "tv", maps to UNKNOWN.
                val platform = value.deviceType.uppercase(Locale.ROOT)
                val deviceType = when (platform) {
                    "WEB" -> AudioConnectionType.WEB
                    "MOBILE" -> AudioConnectionType.MOBILE
                    else -> AudioConnectionType.UNKNOWN
                }
                // Live stream viewers are added as plain participants in the STREAMING state.
                val member = MeetingMember(
                    userId = value.clientId,
                    name = value.name,
                    memberType = AudioUserState.STREAMING,
                    role = CallRole.PARTICIPANT,
                    backgroundColour = repository.getParticipantColor(value.clientId),
                    joinedTime = value.joinTime,
                    deviceType = deviceType
                )
                // A clientId already in the list keeps its existing entry, so a repeated join
                // neither adds a duplicate nor replaces the member.
                repository.membersFlow.update { members ->
                    if (members.any { it.userId == value.clientId }) members else members + member
                }
            }

            is MeetingEvent.HlsViewerOut -> {
                // Removes every member with this clientId; an unknown id leaves the list as it
                // was.
                repository.membersFlow.update { members ->
                    members.filter { it.userId != value.clientId }
                }
            }

            is MeetingEvent.LayoutModeChanged -> {
                // The event is sent before sessionInfo changes. If sessionInfo is null it stays
                // null and the settings are not updated. If its rtcpSessionSettings is null, the
                // copy keeps it null and updateSessionSettings receives null.
                repository.sendEvent(SessionEvent.LayoutModeChanged(value.mode))
                repository.sessionInfo = repository.sessionInfo?.let { info ->
                    val updatedInfo = info.copy(rtcpSessionSettings = info.rtcpSessionSettings?.copy(layoutMode = value.mode))
                    repository.updateSessionSettings(updatedInfo.rtcpSessionSettings?.toSessionInfo())
                    updatedInfo
                }
            }

            is MeetingEvent.QuestionsRefreshRequested -> {
                repository.qaRepository?.emitRefresh()
            }

            // The Q&A settings frames, as the classic socket's onAnonymousQaChanged/onShowQuestionsToAll hand them on.
            is MeetingEvent.AnonymousQuestionEnabled -> {
                // QaEnabler is built with the new flag and invoked at once; without a qaRepository
                // nothing happens.
                repository.qaRepository?.let { QaEnabler(value.enabled, it)() }
            }

            is MeetingEvent.ShowQuestionsToAll -> {
                // The event's payload is not read: any such event clears the Q&A through
                // ClearQaUseCase.
                repository.qaRepository?.let { ClearQaUseCase(it).clearQa() }
            }

            is MeetingEvent.OnChangeQASetting -> {
                // The Q&A flag is written to both the settings flow and sessionInfo so the two
                // agree. The settings flow is updated even when sessionInfo is null.
                repository.updateSessionSettings(repository.sessionSettings().value.copy(isQADisabled = value.isQADisabled))
                repository.sessionInfo = repository.sessionInfo?.let { info ->
                    info.copy(rtcpSessionSettings = info.rtcpSessionSettings?.copy(isQADisabled = value.isQADisabled))
                }
            }

            is MeetingEvent.LayoutModeLocked -> {
                // Unlike a layout mode change, a lock change sends no session event; it only
                // updates sessionInfo and the settings built from it.
                repository.sessionInfo = repository.sessionInfo?.let { info ->
                    val updatedInfo = info.copy(rtcpSessionSettings = info.rtcpSessionSettings?.copy(isLayoutModeLocked = value.locked))
                    repository.updateSessionSettings(updatedInfo.rtcpSessionSettings?.toSessionInfo())
                    updatedInfo
                }
            }

            is MeetingEvent.TranscriptUpdated -> {
                repository.sendEvent(SessionEvent.TranscriptUpdate(value))
            }

            is MeetingEvent.LiveStreamUpdated -> {
                repository.sendEvent(SessionEvent.LiveStreamUpdate(value))
            }

            // The meeting's whiteboard over WMS: the same session events as the classic socket's (WsEventCollector).
            is MeetingEvent.WhiteBoardStarted -> {
                repository.dispatchEvent(SessionEvent.WhiteboardStarted(value.rtcpUserId))
            }

            // WhiteBoardStopped is matched by equality rather than with is, because it is a single
            // object with no payload.
            MeetingEvent.WhiteBoardStopped -> {
                repository.onWhiteboardStopped(true)
            }

            // The meeting moves this member between its media (ZVP) and its live stream (HLS): the session screen switches
            // (SessionEventCollector: the view model's switchToLiveStreaming / switchToRtcpSession).
            is MeetingEvent.ZvpToHls -> repository.dispatchEvent(SessionEvent.SwitchToLiveStreaming(value))

            is MeetingEvent.HlsToZvp -> repository.dispatchEvent(SessionEvent.SwitchToRTCPSession(value))

            // The parser's other events (breakout room state) are not the repository's.
            else -> Unit
        }
    }
}
