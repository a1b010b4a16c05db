/*
 * Defines the closed set of meeting events as subtypes of one sealed class. Data classes carry a
 * payload and data objects are payload-free signals. Because the hierarchy is sealed, every
 * subtype is declared here, and a `when` expression over a MeetingEvent must handle each one or
 * add an else branch.
 */
package app.event

import app.meeting.request.HandoutItem
import meeting.RtcpData
import kotlinx.serialization.json.JsonObject

sealed class MeetingEvent {

    /**
     * Represents a user added to the breakout room knock list.
     * The [userId] refers to the user who was added to the knock-list of the breakout room.
     */
    data class AddUserToBoRoomKnockList(val userId: String, val name: String) : MeetingEvent()

    /**
     * Represents one or more users removed from the breakout room knock list.
     * The [userIds] refer to users who were removed from the knock-list of the breakout room.
     */
    data class RemoveUsersFromBoRoomKnockList(val userIds: Set<String>) : MeetingEvent()

    data class SessionTitleUpdated(val title: String) : MeetingEvent()

    data class AnonymousQuestionEnabled(val enabled: Boolean) : MeetingEvent()

    data class ShowAttendeesList(val showAttendeeList: Boolean) : MeetingEvent()

    /**
     * A data object is a single instance, so equality is identity, and its toString prints just
     * the object's name.
     */
    data object BreakOutRoomClosed : MeetingEvent()

    data object ShowQuestionsToAll : MeetingEvent()

    data object BreakOutRoomStarted : MeetingEvent()

    /**
     * This has the same fields as CheckAndSwitchBreakOutRoom below, so handlers must tell the two
     * apart by type, not by content.
     */
    data class SwitchBreakOutRoom(val rtcpData: RtcpData, val messageTime: Long) : MeetingEvent()

    data class CheckAndSwitchBreakOutRoom(val rtcpData: RtcpData, val messageTime: Long) : MeetingEvent()

    data class WhiteBoardStarted(val rtcpUserId: String) : MeetingEvent()

    data class EnableWebinarEmojiReaction(val isEnabled: Boolean) : MeetingEvent()

    data object WhiteBoardStopped : MeetingEvent()

    /**
     * Only the id and display name are required; fileSize is kept as a String, and the three
     * nullable fields may be absent.
     */
    data class HandoutItemUpdated(
            val handoutId: String, val displayName: String, val fileExtn: String?,
            val fileSize: String?, val thumbnailUrl: String?
    ) : MeetingEvent()

    /**
     * Additions carry whole HandoutItem values, while the removed, revoked and shared events below
     * carry only ids and must be resolved against items already held.
     */
    data class HandoutItemsAdded(val items: List<HandoutItem>) : MeetingEvent()

    data class HandoutItemsRemoved(val handoutIds: List<String>) : MeetingEvent()

    data class HandoutItemsRevoked(val handoutIds: List<String>) : MeetingEvent()

    /**
     * Omitted server fields become empty strings, so a consumer cannot tell an omitted value from
     * one sent empty.
     */
    data class HandoutItemsShared(
            val handoutIds: List<String>,
            val downloadServer: String = "",
            val udsServiceKey: String = ""
    ) : MeetingEvent()


    /**
     * This carries the id being left (oldRtcpUserId) alongside the new viewerId; HlsToZvp mirrors
     * this with oldViewerId.
     */
    data class ZvpToHls(
            val oldRtcpUserId: String,
            val viewerId: String,
            val wssurl: String,
            val lstoken: String,
            val confKey: String,
            val isOrgVideo: Boolean,
            val isDisableQA: Boolean,
            val showAttendees: Boolean
    ) : MeetingEvent()

    data class HlsToZvp(
            val rtcpUserId: String,
            val confKey: String,
            val clientOtp: String,
            val isOrgVideo: Boolean,
            val isDisableQA: Boolean,
            val showAttendees: Boolean,
            val oldViewerId: String,
            val zvp: Boolean
    ) : MeetingEvent()

    data class HlsViewerIn(
            val clientId: String,
            val name: String,
            val joinTime: Long,
            val deviceType: String
    ) : MeetingEvent()

    data class HlsViewerOut(val clientId: String) : MeetingEvent()

    /**
     * A Set collapses duplicate ids, and data-class equality on it ignores order.
     */
    data class OnAdminUsersJoinedBreakoutRoom(val userIds: Set<String>) : MeetingEvent()

    data class OnAdminUsersLeftBreakoutRoom(val userIds: Set<String>) : MeetingEvent()

    data class OnChangeQASetting(val isQADisabled: Boolean) : MeetingEvent()

    data object OnLowerHandAllReceived : MeetingEvent()

    data class OnLowerHandReceived(val userId: String) : MeetingEvent()

    data class OnRaiseHandListReceived(val userIds: Set<String>) : MeetingEvent()

    data class OnRaiseHandReceived(val userId: String) : MeetingEvent()

    /**
     * The message is kept as a raw JsonObject, so any parsing falls to the handler.
     */
    data class OnWMSAnswerReceived(val questionId: String, val message: JsonObject) : MeetingEvent()

    /**
     * isBroadCastMessage defaults to false when the sender does not set it.
     */
    data class OnWMSQuestionReceived(
            val questionId: String,
            val message: JsonObject,
            val isBroadCastMessage: Boolean = false
    ) : MeetingEvent()

    data object PollAdded : MeetingEvent()

    /**
     * The message defaults to an empty string when none is given.
     */
    data class PollResultUpdate(
            val pollId: String, val isResultsShown: Boolean, val message: String = ""
    ) : MeetingEvent()

    data class PollStarted(
            val pollId: String, val pollType: String, val message: String = ""
    ) : MeetingEvent()

    // The session's other events, as the meeting repository's WMS collector (WmsEventCollector) takes them.
    data object MeetingLocked : MeetingEvent()

    data object MeetingUnlocked : MeetingEvent()

    data class CoHostsAdded(val userIds: Set<String>) : MeetingEvent()

    data class CoHostsRemoved(val userIds: Set<String>) : MeetingEvent()

    data class HostMessageReceived(val message: String) : MeetingEvent()

    data object SessionEnded : MeetingEvent()

    /**
     * The mode is a free-form String, and nothing here checks it against known layouts.
     */
    data class LayoutModeChanged(val mode: String) : MeetingEvent()

    data class LayoutModeLocked(val locked: Boolean) : MeetingEvent()

    data object QuestionsRefreshRequested : MeetingEvent()

    /**
     * This event carries no data, so the updated state must come from somewhere other than the
     * event itself.
     */
    data object TranscriptUpdated : MeetingEvent()

    data object LiveStreamUpdated : MeetingEvent()
}
