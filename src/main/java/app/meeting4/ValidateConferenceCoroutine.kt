/*
 * Validates a conference and prepares all of its client-side meeting state before emitting the
 * conference id into a producer channel. The `run` method fetches a client token, copies the
 * server response into the owner's data source and applies client overrides on top of it. It then
 * wires up stats tracking, token refresh, domain settings, options, layout and remote logging, and
 * runs an initial sync on a background dispatcher. Everything is stored on the shared `owner`, so
 * the order matters: meeting info must exist before settings, layout and the stats lambdas read
 * it.
 */
package app.meeting4

import cc0.TimeUtil
import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext
import app.context.MeetingClient
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toException
import app.meeting3.CallRole
import app.meeting3.LayoutMode
import app.meeting3.MeetingConnectionState
import app.meeting4.RoomPolicy
import app.meeting3.RtcpMeetingConfigurations
import app.meeting3.StreamInfo

/** Validates the conference, prepares the meeting state and emits the conference id. */
class ValidateConferenceCoroutine(
    private val owner: MeetingController,
    private val conferenceId: String,
    private val baseUrl: String,
    private val meetingType: String,
    private val accessToken: String,
    private val customDomain: Boolean,
    private val layoutMode: String?,
    private val fullScreen: Boolean,
    private val options: RoomPolicy?,
    private val autoStart: Boolean
) {
    /**
     * Runs the whole validation flow and suspends in `awaitClose` until the channel is closed, so
     * the producer stays alive after sending the id. A failed token request is reported and
     * rethrown as an exception. A failed initial sync is also thrown, so the consumer sees the
     * error instead of a value.
     */
    suspend fun run(scope: ProducerScope<String>) {
        // Two start events are logged on purpose, one at category level and one at sub-category
        // level, each with its own clock source.
        AnalyticsLogger.logEvent(
            SignalingEventType.INITIATE,
            MediaDirection.VALIDATE_API,
            SubCategoryEvent.CATEGORY_START,
            TimeUtil.now()
        )
        AnalyticsLogger.logEvent(
            SignalingEventType.INITIATE,
            MediaDirection.VALIDATE_API,
            SubCategoryEvent.SUB_CATEGORY_START,
            System.currentTimeMillis()
        )
        ConferenceAnalytics.logEvent(
            subCategory = SubCategory.VALIDATE,
            channelState = ChannelState.INITIATED
        )
        // The startup sequence runs and the state is marked INITIATED before the network call, so
        // observers see the meeting as starting while the token request is in flight.
        owner.runStartupSequence()
        owner.dataSource.connectionState = MeetingConnectionState.INITIATED
        val result = owner.repository.getClientToken(
            conferenceId = conferenceId,
            baseUrl = baseUrl,
            meetingType = meetingType,
            accessToken = accessToken
        ).let { MeetingApiUtils.toResult(it) }
        if (result.isSuccess()) {
            val clientToken = result.getValue()
            ConferenceAnalytics.logEvent(
                subCategory = SubCategory.VALIDATE,
                channelState = ChannelState.COMPLETED
            )
            MeetingClient.logger?.log("getClientTokenAfterValidation", "response $clientToken")
            // This builds the shared meeting info that later steps read back through
            // `owner.dataSource.meetingInfo`, including the layout choice and the stats lambdas. A
            // missing user uid throws here.
            owner.dataSource.meetingInfo = RtcpMeetingConfigurations(
                sessionId = clientToken.user?.uid!!,
                username = clientToken.user.username,
                id = clientToken.id,
                roomId = clientToken.user.roomId,
                siteId = clientToken.user.siteId,
                sessionToken = clientToken.user.isGuest,
                scheduledDate = clientToken.isScheduled,
                roomToUse = clientToken.roomToUse
            )
            owner.dataSource.meetingInfo?.setServerTimeOffset(clientToken.serverTimeOffset)

            // Client-level feature overrides are applied on top of the server settings
            val overriddenSettings = MeetingClient.featureOverrides?.let { overrides ->
                var settings = clientToken.settings?.copy()
                overrides.first?.let { settings = settings?.copy(chatEnabled = it) }
                overrides.second?.let { settings = settings?.copy(pollsEnabled = it) }
                overrides.third?.let { settings = settings?.copy(reactionsEnabled = it) }
                settings
            }
            // The recording override is layered on the already-overridden settings when they
            // exist, otherwise on the raw server settings.
            val recordingSettings = MeetingClient.recordingOverride?.let { override ->
                overriddenSettings?.copy(recordingEnabled = override)
                    ?: clientToken.settings?.copy(recordingEnabled = override)
            }
            // Precedence is recording-adjusted settings, then feature-overridden settings, then
            // the server settings unchanged.
            owner.dataSource.meetingInfo?.setSettings(
                recordingSettings ?: overriddenSettings ?: clientToken.settings
            )
            // When a snapshot override is set, only the screen-share flag of the server snapshot
            // is replaced. Otherwise the server snapshot is stored as it is.
            MeetingClient.snapshotOverride?.let { override ->
                owner.dataSource.meetingInfo?.let { info ->
                    info.setSnapshot(clientToken.snapshot?.copy(screenShareEnabled = override))
                }
            } ?: owner.dataSource.meetingInfo?.setSnapshot(clientToken.snapshot)

            // These providers are lambdas, so they read the current meeting info each time they
            // are called rather than capturing it now.
            owner.statsCollector.audioAllowedProvider = {
                owner.dataSource.meetingInfo?.isAudioAllowed() == true
            }
            owner.statsCollector.videoAllowedProvider = {
                owner.dataSource.meetingInfo?.isVideoAllowed() == true
            }
            owner.statsCollector.trackListener = TrackListener(owner)
            CallRole.fromValue(clientToken.role)

            val statsConfig = clientToken.statsConfig
            // Without a stats config no reporter is created. The trackers below then receive a
            // null reporter, and `onStats` is never attached. When a config exists, its interval
            // and batch size must be non-null.
            val reporter = if (statsConfig != null) {
                StatsReporter(
                    clientToken.conferenceId!!,
                    clientToken.user.uid,
                    statsConfig.interval!!,
                    statsConfig.batchSize!!,
                    {
                        // The mapping is evaluated on every report, so layout switches made later
                        // in the meeting are reflected in the stats.
                        when (owner.dataSource.layout.value) {
                            LayoutMode.STAGE -> ViewLayout.STAGE
                            LayoutMode.GRID -> ViewLayout.GRID
                        }
                    },
                    {
                        // The single extra key/value pair is added into a new map and does not
                        // mutate the stored params. For example, params {a=1} with the pair (b, 2)
                        // yields {a=1, b=2}. If either part of the pair is null, the map is
                        // returned unchanged.
                        val params = owner.statsCollector.extraParams ?: HashMap()
                        val (key, value) = owner.statsCollector.extraParam
                        if (key != null && value != null) params + (key to value) else params
                    },
                    {
                        if (owner.dataSource.layout.value == LayoutMode.GRID) {
                            owner.statsCollector.gridParams ?: HashMap()
                        } else {
                            owner.statsCollector.stageParams ?: HashMap()
                        }
                    },
                    RemoteStreamsProvider(owner),
                    LocalStreamsProvider(owner),
                    StatsCollectorCallback(owner.statsCollector),
                    {
                        // True while another participant is in the spotlight
                        val dataSource = owner.dataSource
                        // Stats are tagged with spotlight state only when the spotlight feature is
                        // on and the spotlighted user is someone other than the local session.
                        dataSource.meetingInfo?.features?.isSpotlightEnabled == true &&
                            dataSource.spotlightUserId.value != null &&
                            dataSource.spotlightUserId.value != owner.dataSource.meetingInfo?.sessionId
                    },
                    StatsErrorHandler(owner)
                )
            } else {
                null
            }
            owner.statsReporter = reporter

            val collector = owner.statsCollector
            // This is re-evaluated per call. Stats count as enabled if the options filter accepts
            // the local session id or the session has a stats endpoint URL. Calling it before
            // meeting info has a session id would throw.
            val isStatsEnabled = {
                owner.options?.statsFilter?.invoke(owner.dataSource.meetingInfo?.sessionId!!) == true ||
                    owner.session?.statsEndpoint?.url != null
            }
            val isConnected = { owner.networkMonitor.isConnected.value }
            collector.audioInbound =
                InboundStatsTracker(collector.scope, StreamType.AUDIO, reporter, isStatsEnabled, isConnected)
            collector.videoInbound =
                InboundStatsTracker(collector.scope, StreamType.VIDEO, reporter, isStatsEnabled, isConnected)
            collector.screenShareInbound =
                InboundStatsTracker(collector.scope, StreamType.SCREEN_SHARE, reporter, isStatsEnabled, isConnected)
            collector.audioOutbound =
                OutboundStatsTracker(collector.scope, StreamType.AUDIO, reporter, isStatsEnabled, isConnected)
            collector.videoOutbound =
                OutboundStatsTracker(collector.scope, StreamType.VIDEO, reporter, isStatsEnabled, isConnected)
            collector.screenShareOutbound =
                OutboundStatsTracker(collector.scope, StreamType.SCREEN_SHARE, reporter, isStatsEnabled, isConnected)
            collector.connectionTracker = ConnectionStatsTracker(collector.scope, isStatsEnabled, isConnected)

            // Registers the client access token so that `TokenRefreshHandler` can refresh it. The
            // token must be non-null here.
            ClientAccessTokenManager.register(
                uid = clientToken.user.uid,
                clientAccessToken = clientToken.clientAccessToken!!,
                baseUrl = baseUrl,
                onTokenRefresh = TokenRefreshHandler(owner, null)
            )
            owner.dataSource.isWebinar = clientToken.isWebinar
            owner.dataSource.conferenceId.value = clientToken.conferenceId

            if (customDomain) {
                // Regex to match subdomain and domain for a URL
                val span = Regex("""^(?:https?://)?(?:([^./]+)\.)?([^./]+(?:\.[^./]+)+)(?:/.*)?$""").find(owner.baseUrl)
                val result =
                    span
                        ?: throw MeetingsClientException("Unable to extract subdomain & domain, Invalid URL! either replace the baseUrl or set isCustomDomain as false")
                val (subDomain, domain) = result.destructured
                if (subDomain.isBlank()) {
                    throw MeetingsClientException("Unable to extract subdomain, Invalid URL! either replace the baseUrl or set isCustomDomain as false")
                } else {
                    owner.dataSource.subDomain = subDomain
                }
                if (domain.isBlank()) {
                    throw MeetingsClientException("Unable to extract domain, Invalid URL! either replace the baseUrl or set isCustomDomain as false")
                } else {
                    owner.dataSource.domain = domain
                }
            } else {
                // Without a custom domain, the server-provided sub-domain and domain are used as
                // they are.
                owner.dataSource.subDomain = clientToken.subDomain
                owner.dataSource.domain = clientToken.domain
            }
            owner.dataSource.serverConfig = clientToken.serverConfig
            owner.dataSource.region = clientToken.region
            // "D" is the default session mode when no layout mode is passed. The same value is
            // later used as the stream server in `fetchSession`.
            owner.dataSource.sessionMode = layoutMode ?: "D"
            owner.dataSource.fullScreen = fullScreen
            if (options != null) {
                // Caller-supplied options are kept, but their custom-domain flag is forced to
                // match the constructor argument.
                owner.options = options.copy(customDomain = customDomain)
            } else {
                owner.setDefaultOptions(customDomain, fullScreen)
            }
            // This must run after the settings have been stored, because it reads the grid-default
            // feature from meeting info.
            owner.dataSource.setMeetingLayout(
                if (owner.dataSource.meetingInfo?.features?.isGridLayoutDefault() == true) LayoutMode.GRID else LayoutMode.STAGE
            )
            val organization = clientToken.organization
            owner.dataSource.streamInfo = StreamInfo(
                owner.baseUrl,
                clientToken.user?.uid ?: "",
                organization?.name ?: "",
                owner.baseUrl,
                clientToken.accountId ?: "",
                true,
                clientToken.clientAccessToken!!,
                clientToken.user?.username,
                organization?.id ?: "",
                organization?.createdTime ?: 0L,
                owner.dataSource.meetingInfo?.startTime(),
                clientToken.dataCenter,
                clientToken.subDomain,
                clientToken.domain,
                clientToken.signalingUrl,
                clientToken.conferenceId,
                clientToken.mediaUrl,
                clientToken.apiUrl,
                clientToken.organization?.domain
            )

            owner.statsCollector.layoutProvider = { owner.dataSource.layout.value }
            // Each stats batch is forwarded to the host's analytics callback under the event name
            // "rtcpclientstats", keyed by the conference id and serialized as JSON.
            owner.statsReporter?.onStats = { map ->
                owner.options?.onAnalyticsEvent?.invoke(
                    clientToken.user.uid,
                    "rtcpclientstats",
                    hashMapOf("rtcp_rkey" to clientToken.conferenceId!!),
                    MeetingApiUtils.json.encode(StatsSerializer(0), map.toMap())
                )
            }
            if (clientToken.analyticsToken != null) {
                owner.repository.config.analyticsToken = clientToken.analyticsToken
                if (MeetingClient.remoteLoggingEnabled) {
                    val metadataProvider = LogMetadataProvider(owner)
                    val uploadTask = LogUploadTask(owner, null)
                    ConferenceAnalytics.initialize()
                    // The remote uploader is created only once. A logger that already exists from
                    // an earlier run is kept, and the new token is not applied to it.
                    if (ConferenceAnalytics.remoteLogger == null) {
                        ConferenceAnalytics.remoteLogger =
                            RemoteLogUploader(metadataProvider, clientToken.analyticsToken, uploadTask)
                    }
                }
            }
            AnalyticsLogger.logEvent(
                SignalingEventType.INITIATE,
                MediaDirection.VALIDATE_API,
                SubCategoryEvent.SUB_CATEGORY_END,
                TimeUtil.now()
            )
            // The initial sync runs on the Default dispatcher, and its returned value is not used
            // beyond the success check.
            val syncResult = withContext(Dispatchers.Default, InitialSyncTask(owner, null))
            if (syncResult.isSuccess()) {
                syncResult.getValue()
                owner.completeSetup()
                // Auto-start fetches the session using the stored session mode as the stream
                // server. This requires the conference id set earlier to be non-null.
                if (autoStart) {
                    val sessionMode = owner.dataSource.sessionMode
                    if (sessionMode != null) {
                        owner.repository.fetchSession(
                            conferenceId = owner.dataSource.conferenceId.value!!,
                            streamServer = sessionMode
                        )
                    }
                }
                val currentConferenceId = owner.dataSource.conferenceId.value
                    ?: throw MeetingsClientException("Conference id is missing!")
                // `trySend` does not suspend, and its result is ignored, so a closed or full
                // channel drops the id silently.
                scope.trySend(currentConferenceId)
            }
            if (!syncResult.isSuccess()) {
                val error = syncResult.getErrorOrNull() as MeetingsClientResult.Error
                throw MeetingsClientException(error.toString())
            }
            scope.awaitClose()
        }
        if (!result.isSuccess()) {
            val error = result.getErrorOrNull() as MeetingsClientResult.Error
            ConferenceAnalytics.reportFailure(SubCategory.VALIDATE, error)
            throw error.toException()
        }
    }
}
