/*
 * Turns a requested grid page of video subscriptions into a layout update sent over the media data
 * channel, then stores the new assignment in session state. navigate inverts state.subscriptions,
 * a map from CSId to userId, and keeps the CSId of every user who stays on the page. New users get
 * free CSIds from mediaController.screenStats, and a per-user meta object flags what changed. The
 * message goes out only if something changed. On success it launches ConferenceSyncCoroutine and
 * FetchGridLayout on session.scope and replaces state.subscriptions; failures are rethrown.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting3.VideoSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.toException
import rtcp.meetings.result.toResult

/**
 * Navigates grid page: send subscription intent over data channel and update state.
 * userIds → userIdsToCSIds + payload → send via MediaController → update state.subscriptions.
 */
internal class GridPageNavigation(
    private val users: List<VideoSubscription>,
    private val session: MeetingController
) {

    suspend fun navigate() {
        val subscribed = users.map { it.userId }
        // Flips the stored CSId → userId map into userId → CSId for the page being left.
        val previousUIdSId = session.state.subscriptions.map { it.value to it.key }.toMap()
        // Loaded so each user's previous quality and priority can be compared below.
        val previousSubscriptions = session.repository.getUsersByIds(session.state.meetingName.value!!, previousUIdSId.keys.toList())
        val meetingId = session.state.meetingName.value!!
        val userId = session.state.meetingInfo?.userId!!
        val mediaServerIp = session.state.mediaServerIp.value!!
        val result = runCatching {
            val mediaController = session.mediaController

            // Keys of this map are the CSIds that can be assigned. A null map throws inside
            // runCatching and so ends as a failed result.
            val ourScreenShareIds = mediaController.screenStats
                ?: throw MeetingsClientException("Data channel connection not created! Please make sure isMeetingConnectionEstablished returns true")
            val previousCSIdUId = HashMap<String, String>()
            val subscribedUserIds = users.map { it.userId }
            // Users on both the old and new page keep their CSId, so their ssrc_m stays 0.
            val previousSubscribedUIdCSId = previousUIdSId.filterKeys { it in subscribedUserIds }
            // Any CSId not held by a staying user may go to a newcomer.
            val availableSubscriptions = ourScreenShareIds.filterKeys { it !in previousSubscribedUIdCSId.values }
            // Dropping any previous user counts as a page change even if every remaining user is
            // unchanged.
            var hasPageChanged = previousUIdSId.keys.any { it !in subscribedUserIds }
            // advances only when a free CSId is handed out
            var nextAvailableIndex = 0
            val meta = buildJsonObject {
                putJsonObject("meta") {
                    users.forEach { videoSubscription ->
                        val previousCSId = previousSubscribedUIdCSId[videoSubscription.userId]
                        val ssrcChanged = (previousCSId == null)
                        // Example: previous {A→c1, B→c2}, new page [A, C]. A keeps c1, and C takes
                        // the first free entry, c2, which moves nextAvailableIndex to 1.
                        val newCSId = previousCSId ?: availableSubscriptions.entries.elementAt(nextAvailableIndex++).key

                        previousCSIdUId[newCSId] = videoSubscription.userId

                        // For a user not previously subscribed the lookup is null, so both flags
                        // come out 1.
                        val isCurrentDetailsChanged = previousSubscriptions[videoSubscription.userId]?.quality != videoSubscription.quality
                        val isPriorityChanged = previousSubscriptions[videoSubscription.userId]?.priority != videoSubscription.priority

                        hasPageChanged = if (hasPageChanged || ssrcChanged || isCurrentDetailsChanged || isPriorityChanged) true else false
                        putJsonObject(videoSubscription.userId) {
                            put("ssrc_m", if (ssrcChanged) 1 else 0)
                            put("q", videoSubscription.quality.code)
                            put("p", videoSubscription.priority.code)
                            put("q_m", if (isCurrentDetailsChanged) 1 else 0)
                            put("p_m", if (isPriorityChanged) 1 else 0)
                        }
                    }
                }
            }
            // Thrown inside runCatching. The onFailure block matches this exact message so it is
            // rethrown without an error log.
            if (!hasPageChanged)
                throw MeetingsClientException("All provided userIds are already subscribed to video streams.")

            // The result pairs the send outcome with the new CSId → userId map that becomes
            // state.subscriptions.
            mediaController.sendDataChannelText(
                dataChannelMessageType = MessageType.PAGE_DETAILS,
                conferenceId = meetingId,
                message = buildJsonObject {
                    put("userId", userId)
                    put("mediaip", mediaServerIp)
                    put("opr", "updategridlayout")
                    putJsonObject("pageDetail") {
                        users.forEach {
                            // Finds the user's assigned CSId by reverse lookup in previousCSIdUId
                            // and sends that CSId's screenStats value as a string.
                            put(it.userId, ourScreenShareIds[previousCSIdUId.entries.first { entry -> entry.value == it.userId }.key]?.toString())
                        }
                    }
                    putJsonObject("meta") {
                        // Reuses the per-user change flags built above.
                        put("pageDetail", meta["meta"]!!)
                        put("p_d_m",1)
                        put("s_d_m",0)
                    }
                }.toString(),
                userIds = emptyList()
            ) to previousCSIdUId
        }.toResult()
        if (result.isSuccess) {
            MeetingClient.logger?.debug(TAG, "mediaSeverIp=${session.state.mediaServerIp.value}, " +
                    "subscribed=$users, " +
                    "previousUIdSId=$previousUIdSId, " +
                    "previousSubscriptions=$previousSubscriptions, " +
                    "result=${result.valueOrNull}"
            )
            // Receives both the old userId → CSId map and the new pair.
            session.scope.launch(Dispatchers.Main) { ConferenceSyncCoroutine(session, result.valueOrNull, previousUIdSId, users)() }

            session.state.subscriptions = result.valueOrNull?.second ?: emptyMap()
            session.scope.launch(Dispatchers.Default) { FetchGridLayout(session, result.valueOrNull!!)() }
        }
        result.onFailure {
            // Keeps the unchanged-page case out of the error log.
            if (it.message != "All provided userIds are already subscribed to video streams.")
                MeetingClient.logger?.error(TAG, "Grid page navigation failed with error=$it, userIds=${subscribed}")
            // Rethrows so the caller of navigate still sees every failure.
            throw it.toException()
        }
    }

    companion object {
        private const val TAG = "GridPageNavigation"
    }


}
