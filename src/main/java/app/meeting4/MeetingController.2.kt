package app.meeting4

import app.meeting3.MediaServerConnectivityTest
import app.meeting3.WMSConfiguration
import app.meeting3.WaitingRoomState
import app.streamlog.AnalyticsLogger
import rtcp.meetings.result.MeetingsClientResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Holds the meeting's collaborators and exposes static entry points through the companion object,
 * so Java callers can reach its private state without an instance method.
 */
class MeetingController(
    private val baseUrl: String,
    private val scope: CoroutineScope,
    private val state: MeetingsInMemoryDataSource,
    private val repository: MeetingRepository,
    private val repository2: MeetingsRepository,
    private val mediaController: MediaSessionManager,
    private val eventTracker: NetworkMonitor,
) : MarkerInterface {

    var wmsAuthenticationHandler: WmsSessionRegistration? = null

    var wmsEventHandler: WMSConfiguration? = null

    var statsCollector: RtcStatsCollector? = null

    var meetingStateChangeListener: MeetingStateAccessor? = null

    private var dgCallingInstance: String? = null

    companion object {
        /**
         * Cancels the job before removing it, so a job still running never survives after losing
         * its map entry. An unknown key does nothing.
         */
        @JvmStatic
        fun cancelScheduledJob(controller: MeetingController, key: String) {
            if (controller.state.scheduledJobs.containsKey(key)) {
                controller.state.scheduledJobs[key]?.cancel()
                controller.state.scheduledJobs.remove(key)
            }
        }

        @JvmStatic
        fun meetingDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.meetingDetails()

        @JvmStatic
        fun participantDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.participantDetails()

        @JvmStatic
        fun currentTimer(controller: MeetingController): Long? =
            controller.state.timerFlow.value

        @JvmStatic
        fun onSendMessages(controller: MeetingController, key: String, subCategory: LogSubCategory, messages: List<*>) {
            // runCatching only covers the launch call itself, for example a scope that throws on
            // launch. Failures inside sendMessages are not caught here.
            runCatching<Unit> {
                controller.scope.launch(controller.state.messageContext) {
                    controller.sendMessages(key, subCategory, messages)
                }
            }.logFailure()
        }

        @JvmStatic
        fun isAudioEnabled(controller: MeetingController): Boolean =
            controller.state.audioEnabledFlow.value

        @JvmStatic
        fun forwardRequest(controller: MeetingController, notification: ConferenceLayoutInfo) {
            controller.handleBandwidthNotification(notification)
        }

        @JvmStatic
        fun elapsedTime(controller: MeetingController): Long =
            controller.getElapsedTime()

        @JvmStatic
        fun isNetworkAvailable(controller: MeetingController): Boolean =
            controller.eventTracker._state.value

        @JvmStatic
        fun isVideoTrackMissing(controller: MeetingController): Boolean =
            !controller.mediaController.hasVideoTrack()

        @JvmStatic
        fun onReportSubCategory(controller: MeetingController, subCategory: LogSubCategory) {
            runCatching<Unit> {
                controller.scope.launch(controller.state.reportContext) {
                    controller.reportSubCategory(subCategory)
                }
            }.logFailure()
        }

        /**
         * Throws if meetingInfo is null, so call this only after the meeting info has been set.
         */
        @JvmStatic
        fun currentServerTime(controller: MeetingController): Long =
            controller.state.meetingInfo!!.getServerTimeMillis()

        @JvmStatic
        fun isAudioTrackMissing(controller: MeetingController): Boolean =
            !controller.mediaController.hasAudioTrack()

        @JvmStatic
        fun ignoreEvent(listener: MediaListener) {}

        @JvmStatic
        fun isVideoMuted(controller: MeetingController): Boolean =
            controller.state.videoMutedFlow.value

        /**
         * The listener is ignored. Clearing the meeting runs later on the Default dispatcher, so
         * callers must not expect the meeting to be null when this returns.
         */
        @JvmStatic
        fun triggerCoroutineUpdate(listener: MediaListener, ctx: MeetingController) {
            ctx.scope.launch(Dispatchers.Default) {
                ctx.setMeeting(null)
            }
        }

        @JvmStatic
        fun audioDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.audioDetails()

        @JvmStatic
        fun serverTimestamp(controller: MeetingController): Long =
            controller.state.meetingInfo!!.getServerTimeMillis()

        @JvmStatic
        fun isRemoteVideoUnmuted(controller: MeetingController): Boolean =
            !controller.state.remoteVideoMutedFlow.value

        @JvmStatic
        fun onPeerCandidates(
            controller: MeetingController,
            key: String,
            target: CandidateType,
            candidates: List<*>,
            complete: Boolean,
            subCategory: LogSubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.publishPeerCandidates(key, target, candidates, complete, subCategory)
            }
        }

        /**
         * A connected WMS session for the current meeting wins. Otherwise a registration that
         * holds a session id also counts as connected.
         */
        @JvmStatic
        fun isWmsConnected(controller: MeetingController): Boolean {
            val isConnected = controller.wmsEventHandler?.isWMSSessionConnected
            if (isConnected != null) {
                // Throws when meetingInfo or its meetingId is null, but only when the WMS handler
                // exposes isWMSSessionConnected.
                val meetingId = controller.state.meetingInfo?.meetingId!!
                if (isConnected(meetingId)) {
                    return true
                }
            }
            val sessionId = controller.wmsAuthenticationHandler?.wmsRegisterDetails?.sessionId
            return sessionId != null
        }

        @JvmStatic
        fun isRemoteMuted(controller: MeetingController): Boolean =
            controller.state.remoteMutedFlow.value

        @JvmStatic
        fun onBandwidthAcknowledged(controller: MeetingController, notification: ConferenceLayoutInfo) {
            // The notification is cleared at once, before the acknowledgement request runs, so the
            // UI stops showing it even if that request fails.
            controller.state.bandwidthNotification.value = null
            controller.scope.launch(Dispatchers.Default) {
                controller.acknowledgeBandwidthNotification()
            }
            EventReporter.report(
                LogSubCategory.BANDWIDTH_NOTIFICATION_ACKNOWLEDGEMENT,
                LogStage.INTERMEDIATE,
                metadata = NotificationDetails(notification.toString()),
                conferenceId = controller.state.conferenceId(),
            )
        }

        @JvmStatic
        fun serverTimeMillis(controller: MeetingController): Long =
            controller.state.meetingInfo!!.getServerTimeMillis()

        @JvmStatic
        fun videoStatKeys(controller: MeetingController): String? =
            controller.mediaController.videoStats?.keys?.joinToString(",")

        @JvmStatic
        fun onTargetCandidates(
            controller: MeetingController,
            target: CandidateType,
            candidates: List<*>,
            complete: Boolean,
            subCategory: LogSubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.publishTargetCandidates(target, candidates, complete, subCategory)
            }
        }

        @JvmStatic
        fun videoStats(controller: MeetingController): Map<String, Any>? =
            controller.mediaController.videoStats

        @JvmStatic
        fun requestEndMeeting(controller: MeetingController) {
            controller.state.endMeetingRequested.value = true
        }

        @JvmStatic
        fun audioStats(controller: MeetingController): Map<String, Any>? =
            controller.mediaController.audioStats

        @JvmStatic
        fun videoDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.videoDetails()

        @JvmStatic
        fun callingInstance(controller: MeetingController): String? =
            controller.dgCallingInstance

        @JvmStatic
        fun screenStats(controller: MeetingController): Map<String, Any>? =
            controller.mediaController.screenStats

        @JvmStatic
        fun displayName(controller: MeetingController): String? =
            controller.state.displayNameFlow.value

        /**
         * Returns null when no collector is attached. Reporters with no collected stats are left
         * out, so an empty map means nothing has been collected yet.
         */
        @JvmStatic
        fun collectedStats(controller: MeetingController): Map<String, Any>? {
            val collector = controller.statsCollector ?: return null
            return collector.statsReporters
                .filter { it.value.collectedStats.isNotEmpty() }
                .mapValues { it.value.snapshot() }
        }

        @JvmStatic
        fun sessionToken(controller: MeetingController): String? =
            controller.state.sessionTokenFlow.value

        @JvmStatic
        fun consumeSignal(listener: MediaListener) {}

        /**
         * Loads the participant list, stores waiting-room participants, then syncs the full list.
         * Throws if the meeting name is null at any of its three reads.
         */
        @JvmStatic
        suspend fun fetchParticipantDetails(
            controller: MeetingController,
        ): MeetingsClientResult<Unit> {
            AnalyticsLogger.logEvent(
                eventName = SignalingEventType.INITIATE,
                direction = MediaDirection.PARTICIPANT_DETAILS_API,
                subCategoryEvent = SubCategoryEvent.SUB_CATEGORY_START,
                timeStamp = Clock.now(),
            )
            // The name is read once here and again before each write, so a name change during the
            // request sends the writes to the new name.
            val capturedName = controller.state.meetingNameFlow.value!!
            val apiResult = withContext(Dispatchers.Default) {
                controller.repository2.getParticipants(capturedName)
            }

            // On failure, returns early without logging the END event, so START is left unpaired.
            if (!apiResult.isSuccess) {
                return MeetingApiUtils.toResult(apiResult.withBody(Unit))
            }
            val body = apiResult.body
            // A successful response with no body is treated as success, and no participants are
            // stored or synced.
            if (body == null) {
                AnalyticsLogger.logEvent(
                    eventName = SignalingEventType.INITIATE,
                    direction = MediaDirection.PARTICIPANT_DETAILS_API,
                    subCategoryEvent = SubCategoryEvent.SUB_CATEGORY_END,
                    timeStamp = Clock.now(),
                )
                return MeetingApiUtils.toResult(apiResult.withBody(Unit))
            }
            // Each element may be a JSON string that wraps a participant object. The string is
            // unwrapped first. If it is not a string, the element's own JSON text is decoded
            // directly.
            val parsed: List<ParticipantResponse>? = body.participantList?.map { el ->
                val obj = try {
                    MeetingApiUtils.json.decodeFromString(String.serializer(), el.toString())
                } catch (_: Exception) {
                    el.toString()
                }
                // Throws if the element does not match ParticipantResponse, which aborts the whole
                // fetch.
                MeetingApiUtils.json.decodeFromString(ParticipantResponse.serializer(), obj)
            }

            if (parsed != null) {
                // Participants go to the waiting room only when the meeting is in its first state
                // C, their state is 0 and they do not skip the waiting room.
                val waitingRoomParticipants = parsed.filter { participant ->
                    controller.state.meetingInfo?.isFirstStateC() == true && participant.state == 0 && !participant.skipWaitingRoom
                }
                val waitingRoomUserIds = waitingRoomParticipants.map { it.userId }
                val waitingRoomMeetingName = controller.state.meetingNameFlow.value!!
                withContext(Dispatchers.Default) {
                    // Participants without a userId are dropped here and are never marked as
                    // waiting.
                    controller.repository.insertParticipants(waitingRoomUserIds.filterNotNull(), waitingRoomMeetingName, WaitingRoomState.YET_TO_JOIN_WAITING_ROOM)
                }
            }
            val syncMeetingName = controller.state.meetingNameFlow.value!!
            // When the list is missing, syncing still runs with an empty list.
            val participants = parsed?.let { ParticipantMapper4.mapParticipants(it)
            } ?: emptyList()
            withContext(Dispatchers.Default) {
                controller.repository.syncParticipants(
                    meetingName = syncMeetingName,
                    participants = participants,
                )
            }
            AnalyticsLogger.logEvent(
                eventName = SignalingEventType.INITIATE,
                direction = MediaDirection.PARTICIPANT_DETAILS_API,
                subCategoryEvent = SubCategoryEvent.SUB_CATEGORY_END,
                timeStamp = Clock.now(),
            )
            return MeetingApiUtils.toResult(apiResult.withBody(Unit))
        }

        @JvmStatic
        fun shareDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.shareDetails()

        @JvmStatic
        fun acknowledgeMeetingEnd(listener: MediaListener, ctx: MeetingController) {
            ctx.scope.launch(Dispatchers.Default) {
                ctx.clearAll()
            }
        }

        @JvmStatic
        fun isNetworkConnected(controller: MeetingController): Boolean =
            controller.eventTracker._state.value

        /**
         * Only records an unmute made before joining. After joining, this call does nothing.
         */
        @JvmStatic
        fun markAudioUnmuted(controller: MeetingController) {
            if (!controller.state.inMeetingFlow.value) {
                controller.state.audioUnmuted.value = true
            }
        }

        @JvmStatic
        fun clearBandwidthNotification(controller: MeetingController) {
            controller.state.bandwidthNotification.value = null
        }

        @JvmStatic
        fun onSessionCandidates(
            controller: MeetingController,
            key: String,
            candidates: List<*>,
            complete: Boolean,
            subCategory: LogSubCategory,
        ) {
            // Candidates are dropped with no retry when there is no session token yet.
            val session = controller.state.sessionTokenFlow.value
            if (session != null) {
                controller.scope.launch(Dispatchers.Default) {
                    controller.publishSessionCandidates(key, session, candidates, complete, subCategory)
                }
            }
        }

        @JvmStatic
        fun onRemoteCandidates(
            controller: MeetingController,
            key: String,
            target: CandidateType,
            candidates: List<*>,
            complete: Boolean,
            subCategory: LogSubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.publishRemoteCandidates(key, target, candidates, complete, subCategory)
            }
        }

        @JvmStatic
        fun networkDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.networkDetails()

        @JvmStatic
        fun onCandidates(
            controller: MeetingController,
            candidates: List<*>,
            complete: Boolean,
            subCategory: LogSubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.publishCandidates(candidates, complete, subCategory)
            }
        }

        @JvmStatic
        fun dataSource(controller: MeetingController): MeetingsInMemoryDataSource =
            controller.state

        @JvmStatic
        fun onRepublishCandidates(
            controller: MeetingController,
            target: CandidateType,
            candidates: List<*>,
            complete: Boolean,
            subCategory: LogSubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.republishCandidates(target, candidates, complete, subCategory)
            }
        }

        @JvmStatic
        fun onBandwidthDismissed(controller: MeetingController, notification: ConferenceLayoutInfo) {
            controller.state.bandwidthNotification.value = null
            controller.scope.launch(Dispatchers.Default) {
                controller.dismissBandwidthNotification()
            }
            EventReporter.report(
                LogSubCategory.BANDWIDTH_NOTIFICATION_ACKNOWLEDGEMENT,
                LogStage.INTERMEDIATE,
                metadata = NotificationDetails(notification.toString()),
                conferenceId = controller.state.conferenceId(),
            )
        }

        @JvmStatic
        fun deviceDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.deviceDetails()

        /**
         * Each entry must hold an "ip" string and a boolean "isWhiteListed". A missing or mistyped
         * value throws partway through, after the map has already been stored.
         */
        @JvmStatic
        fun applyAddressMap(controller: MeetingController, addressMap: JsonObject) {
            controller.state.addressMap = addressMap
            for ((key, value) in addressMap) {
                val ip = value.jsonObject["ip"]?.jsonPrimitive?.content!!
                val isWhiteListed = value.jsonObject["isWhiteListed"]?.jsonPrimitive?.booleanOrNull!!
                val parts = ip.split(":")
                controller.state.mediaServerReachability.update(
                    key,
                    parts.last(),
                    parts[parts.size - 2],
                    if (isWhiteListed) {
                        MediaServerConnectivityTest.PortResult.Access.ALLOWED
                    } else {
                        MediaServerConnectivityTest.PortResult.Access.BLOCKED
                    },
                )
            }
            // Marked COMPLETED only after every entry has been applied. An empty map completes at
            // once.
            controller.state.setConnectivityStatus(MediaServerConnectivityTest.Status.COMPLETED)
            EventReporter.report(
                LogSubCategory.IP_VERSION_INFO,
                LogStage.INTERMEDIATE,
                details = IpVersionDetails(addressMap.toString()),
            )
            DebugLog.logger?.log("MediaServerReachability", "addressMap=$addressMap")
        }

        @JvmStatic
        fun onRetryCandidates(
            controller: MeetingController,
            target: CandidateType,
            candidates: List<*>,
            complete: Boolean,
            subCategory: LogSubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.retryCandidates(target, candidates, complete, subCategory)
            }
        }
    }
}
