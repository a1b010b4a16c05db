/*
 * Runs the viewer side of a live stream. It fetches a client token, validates the user to get a
 * stream session id and stateless-auth value, opens the WMS socket, and finishes session creation
 * only when the socket reports verification. While the session lasts, it ticks a playback clock
 * that drives the stalled flag, batches outgoing reactions every two seconds, and routes incoming
 * WMS messages to observer callbacks or reaction dispatch. One instance is kept in the companion:
 * createInstance must run before existingInstance, and disconnect cancels the scope, so no later
 * work launched in it runs.
 */
package com.zoho.rtcp_player.liveStreaming.data

import android.content.Context
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.liveStreaming.data.clientMetrics.StreamingClientMetrics
import com.zoho.rtcp_player.liveStreaming.data.mapper.toStreamingCredentials
import com.zoho.rtcp_player.liveStreaming.data.remote.LiveStreamingApiDataSource
import com.zoho.rtcp_player.liveStreaming.data.remote.responses.GetClientTokenResponse
import com.zoho.rtcp_player.liveStreaming.data.wmsconnection.WebSocketConnectionHandler
import com.zoho.rtcp_player.liveStreaming.data.wmsconnection.buildClientAccessToken
import com.zoho.rtcp_player.liveStreaming.domain.constants.LiveStreamingFeature
import com.zoho.rtcp_player.liveStreaming.domain.entities.LiveStreamingSessionStatus
import com.zoho.rtcp_player.liveStreaming.domain.entities.ReactionMessage
import com.zoho.rtcp_player.liveStreaming.domain.entities.ReactionMessageData
import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions
import com.zoho.rtcp_player.liveStreaming.domain.entities.RemoveViewerMessageData
import com.zoho.rtcp_player.liveStreaming.domain.entities.StreamData
import com.zoho.rtcp_player.liveStreaming.domain.model.SessionInfo
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingCredentials
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingSession
import com.zoho.rtcp_player.network.RetrofitBuilder
import com.zoho.rtcp_player.utils.RTCPPlayerException
import com.zoho.rtcp_player.utils.RTCPPlayerResult
import com.zoho.rtcp_player.utils.flatten
import com.zoho.rtcp_player.utils.fromResult
import com.zoho.rtcp_player.utils.toResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import kotlin.jvm.Synchronized
import kotlin.math.max
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

internal class LiveStreamingRepository private constructor(appName: String, private val context: Context, private val streamData: StreamData) : BaseLiveStreamingRepository {
    /**
     * Assigned only in handleVerifiedSession; read by fetchStreamingSession, currentSession and
     * sendStats, and null until the socket has verified a session.
     */
    private var streamingSession: StreamingSession? = null
    /**
     * Owns the socket collector, the reaction loop, the stats job and reaction dispatch; cancelled
     * in disconnect.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * For example, appName "App" on release 14 with model "X1" gives "App(Android 14;X1)".
     */
    private val userAgent = "$appName(Android ${Build.VERSION.RELEASE};${Build.MODEL})"

    /**
     * Used for the client token and for reaction uploads.
     */
    private val apiDataSource =
        LiveStreamingApiDataSource(RetrofitBuilder(streamData.baseUrl, userAgent, streamData.isPayloadEncryptionEnabledAndInterceptor, true))
    /**
     * Built on the socket URL; used for user validation and stats uploads.
     */
    private val altApiDataSource =
        LiveStreamingApiDataSource(RetrofitBuilder(streamData.wssUrl, userAgent, streamData.isPayloadEncryptionEnabledAndInterceptor, true))

    /**
     * streamId and accessToken are set in createSession once headers succeed;
     * collectAndSendReaction uploads nothing while either is null.
     */
    private var streamId: String? = null
    private var accessToken: String? = null
    /**
     * Milliseconds, set through setSessionTimeout; -1 pauses the playback ticks, and reaction
     * timing subtracts it in whole seconds.
     */
    private var serverTimeOffset: Long = 0L
    private var statsJob: Job? = null
    /**
     * End time minus the clock at session creation, or null when the credentials carry no end
     * time.
     */
    private var timeDiff: Long? = null
    /**
     * elapsedTime and pausedTime are counted in 1000 ms steps by collectPlaybackPosition.
     */
    private var elapsedTime: Long = 0
    private var pausedTime: Long = 0

    internal val reactionFlow: MutableSharedFlow<Reactions?> = MutableSharedFlow()
    private val reactions = reactionFlow
    /**
     * Holds the last value given to setPlaybackPosition.
     */
    private val serverTimeState = mutableStateOf<Long?>(null)
    /**
     * Written by setReactionsEnabled; while false, each tick also counts as paused time.
     */
    private val playingState = MutableStateFlow(false)
    /**
     * True once more than ten unpaused seconds have been counted since the last release.
     */
    private val stalledState = MutableStateFlow(false)
    internal val liveActiveState = MutableStateFlow(false)
    // Sends the pending reactions to the server at regular intervals
    private var reactionJob: Job? = null
    /**
     * Per-reaction counts not yet uploaded; each read-modify-write locks on the map so increments
     * and post-upload subtractions don't interleave.
     */
    private val pendingReactions = ConcurrentHashMap<Reactions, Int>()
    /**
     * Running totals of reactions the server accepted.
     */
    internal val sentReactions = ConcurrentHashMap<Reactions, Int>()

    override suspend fun collectPlaybackPosition(
        onCurrentTimeReceived: (Long) -> Unit
    ) {
        // Read once before the loop, so timeDiff below is the same on every tick; only the
        // counters move the reported time.
        val serverTime: Long = currentServerTime()
        // When serverTimeOffset is -1 the loop body is skipped, but each pass still waits one
        // second, until the offset changes or the coroutine is cancelled.
        while (coroutineContext.isActive) {
            if (serverTimeOffset != -1L) {
                val timeDiff = serverTime - serverTimeOffset
                elapsedTime += 1000
                if (!playingState.value) {
                    pausedTime += 1000
                }
                // For example, eleven ticks while playing give 11000 - 0 > 10000, so stalled
                // becomes true; ten such ticks leave it false.
                if (elapsedTime - pausedTime > 10000) {
                    stalledState.value = true
                } else {
                    stalledState.value = false
                }
                // For example, serverTime 100000 and offset 40000 give timeDiff 60000; after three
                // ticks with one paused, this reports 1000 + 60000 = 61000.
                val runningTime = pausedTime + timeDiff
                onCurrentTimeReceived(runningTime)
            }
            delay(1000)
        }
    }

    /**
     * Equalizing the counters zeroes the unpaused time, so the stalled flag stays false for the
     * next ten playing seconds, and the reported time jumps by the seconds played so far.
     */
    override fun release() {
        pausedTime = elapsedTime
        stalledState.value = false
    }

    override suspend fun createSession(streamingCredentials: StreamingCredentials): RTCPPlayerResult<SessionInfo> {
        // A missing token is validated as an empty string.
        val headersResult = fetchHeaders(streamingCredentials.clientAccessToken ?: "")

        // If validation fails, map and flatten return that failure without touching the socket.
        return headersResult
            .map { verifiedData ->
                streamId = streamingCredentials.confId
                accessToken = streamingCredentials.clientAccessToken

                val result = CompletableDeferred<RTCPPlayerResult<SessionInfo>>()

                // For example, an endTime 5000 ms ahead of now gives timeDiff 5000, and
                // currentServerTime then runs 5 s ahead of the device clock.
                timeDiff = streamingCredentials.endTime?.minus(System.currentTimeMillis())

                try {
                    setupWebSocketConnection(
                        userId = streamData.rtcpUserId,
                        displayName = streamingCredentials.displayName ?: "",
                        accessToken = streamingCredentials.clientAccessToken ?: "",
                        subDomain = streamingCredentials.subDomain ?: "",
                        wmsDomain = streamingCredentials.wmsDomain ?: "",
                        customHeaders = streamData.getCustomHeaders,
                        onSessionVerified = {
                            handleVerifiedSession(verifiedData!!, streamingCredentials, result)
                        }
                    )
                } catch (e: Exception) {
                    // Turns a setup exception into a failure, so the await below returns instead
                    // of waiting.
                    result.complete(RTCPPlayerResult.fromThrowable(RTCPPlayerException(e.toString())))
                }
                // Suspends until handleVerifiedSession, or a failed socket setup above, completes
                // the deferred. If the socket never verifies the session, this call never returns.
                val sessionInfo = result.await()
                sessionInfo
            }.flatten()
    }

    private fun setupWebSocketConnection(
        userId: String,
        displayName: String,
        accessToken: String,
        subDomain: String,
        wmsDomain: String,
        customHeaders: () -> Map<String, String>?,
        onSessionVerified: () -> Unit
    ) {
        // Cancels the previous collector so only one coroutine feeds socket results, through
        // WmsCallbackCollector, into this repository.
        WebSocketConnectionHandler.getJob()?.cancel()
        WebSocketConnectionHandler.setJob(
            scope.launch(WebSocketConnectionHandler.getScope()) {
                WebSocketConnectionHandler.results.collect(WmsCallbackCollector(this@LiveStreamingRepository))
            })

        try {
            // The observer is registered before configure and connect, so the verification
            // callback has a receiver once the connection opens.
            WebSocketConnectionHandler.setWmsObserver(WmsConnectionListener(onSessionVerified))

            WebSocketConnectionHandler.configure(
                wmsId = userId,
                oAuthToken = buildClientAccessToken(accessToken, userId, displayName),
                domain = wmsDomain,
                subDomain = subDomain,
                getCustomHeaders = customHeaders
            )
            // The first element of the encryption pair selects payload encryption for the socket.
            WebSocketConnectionHandler.connect(context, streamData.isPayloadEncryptionEnabledAndInterceptor.first)
        } catch (e: Exception) {
            e.toString()
            // Rethrown so createSession's catch completes the deferred with a failure.
            throw e
        }
    }

    internal fun currentServerTime(): Long {
        // With timeDiff 5000 this returns device time plus 5000; with null it returns device time.
        timeDiff?.let {
            return System.currentTimeMillis().plus(timeDiff ?: 0)
        } ?: run {
            return System.currentTimeMillis()
        }
    }

    private fun handleVerifiedSession(
        headers: Map<String, String?>,
        streamingCredentials: StreamingCredentials,
        deferredSessionInfo: CompletableDeferred<RTCPPlayerResult<SessionInfo>>
    ) {
        // These keys are the ones fetchHeaders writes.
        val liveStreamSid = headers["live_stream_sid"]
        val state = headers["live_state_less_auth"]

        // Without a session id, no jobs start, streamingSession stays null, and createSession
        // reports a failure.
        if (liveStreamSid != null) {
            // Launched so the socket callback doesn't wait on it.
            scope.launch(Dispatchers.Default) {
                markStreamingActive()
            }

            // Stats upload runs only when the client-stats feature is enabled, on IO, until
            // disconnect cancels it.
            if (streamData.hasFeature(LiveStreamingFeature.PUNCH_CLIENT_STATS)) {
                statsJob = scope.launch(Dispatchers.IO) {
                    sendStatsPeriodically()
                }
            }

            // Assigned before the deferred completes, so callers resuming from await see a
            // non-null session.
            streamingSession = StreamingSession(streamingCredentials, SessionInfo(liveStreamSid, state))

            val result = SessionInfo(liveStreamSid, state)
            deferredSessionInfo.complete(RTCPPlayerResult.success(result))
        } else {
            deferredSessionInfo.complete(RTCPPlayerResult.fromThrowable(RTCPPlayerException("Stream session id must not be null")))
        }
    }

    override fun setPlaybackPosition(playbackPosition: Long?) {
        serverTimeState.value = playbackPosition
    }

    override fun observeReactions(): Flow<Reactions?> {
        return reactions
    }

    override fun setReactionsEnabled(boolean: Boolean) {
        // The same flag feeds observeStreamingEnabled and the paused-tick counting in
        // collectPlaybackPosition.
        playingState.value = boolean
    }

    override fun setSessionTimeout(timeout: Long) {
        // Stored as the offset; -1 stops the playback clock from advancing.
        serverTimeOffset = timeout
    }

    override fun reportFailure(isStreamFailure: Boolean, error: Exception) {
        // Has no effect when streamData has no observer.
        streamData.observer?.invoke(RTCPPlayer.LiveStreamingObserver.OnErrorOccurred(isStreamFailure, error))
    }

    override fun observeStreamingEnabled(): Flow<Boolean> {
        return playingState.asStateFlow()
    }

    override fun observeStreamLive(): Flow<Boolean> {
        return liveActiveState
    }

    override fun observeConnectionState(): Flow<Boolean> {
        // True means the stalled condition from collectPlaybackPosition holds.
        return stalledState.asStateFlow()
    }

    /**
     * Chains the token fetch, the credential mapping and createSession; the first failure is
     * returned as is.
     */
    override suspend fun fetchStreamingSession(): RTCPPlayerResult<StreamingSession> {
        val clientTokenResult = fetchClientToken()

        return clientTokenResult.map {
            val clientTokenData = it!!.toStreamingCredentials()
            createSession(clientTokenData).map {
                // The !! relies on createSession having set streamingSession before
                // it reports success.
                RTCPPlayerResult.success(streamingSession!!)
            }.flatten()
        }.flatten()
    }

    override fun currentSession(): RTCPPlayerResult<StreamingSession> {
        // Fails until a socket verification has produced a session id.
        return runCatching {
            streamingSession ?: throw RTCPPlayerException("Not verified properly")
        }.fromResult()
    }

    override fun currentStreamData(): RTCPPlayerResult<StreamData> {
        return runCatching {
            streamData
        }.fromResult()
    }

    /**
     * Order: drop the socket, clear the live flag, report inactive through setMuted(false), stop
     * stats, then cancel the scope; the reaction loop and socket collector stop with it.
     */
    override suspend fun disconnect() {
        WebSocketConnectionHandler.disconnect()
        liveActiveState.value = false
        setMuted(false)
        statsJob?.cancel()
        scope.cancel()
    }

    override fun resetSession() {
        // Only drops the socket; session fields, counters and the scope are kept.
        if (WebSocketConnectionHandler.isConnected()) {
            WebSocketConnectionHandler.disconnect()
        }
    }

    override fun setMuted(boolean: Boolean) {
        // Passes the flag unchanged as an active-state change to the observer.
        streamData.observer?.invoke(RTCPPlayer.LiveStreamingObserver.OnLiveStreamingActiveStateChange(boolean))
    }

    override suspend fun fetchHeaders(accessToken: String): RTCPPlayerResult<Map<String, String?>> {
        val response = altApiDataSource.validateUser(streamData.callKey, streamData.rtcpUserId, streamData.origin, accessToken)
        // On success the body becomes the session id and the response header becomes the
        // stateless-auth value; on failure an empty map replaces the data and toResult carries the
        // failure.
        val headers = if (response.isSuccess) {
            mapOf(
                "live_stream_sid" to response.data,
                "live_state_less_auth" to response.headers?.get("x-stateless_auth")
            )
        } else {
            emptyMap()
        }

        return response.withData(data = headers).toResult()
    }

    override suspend fun fetchClientToken(): RTCPPlayerResult<GetClientTokenResponse> {
        val response = apiDataSource.getClientToken(streamData.rtcpUserId, streamData.callKey, streamData.clientOtp)
        return response.toResult()
    }


    override suspend fun sendReaction(reaction: Reactions) {
        // For example, two sends of the same reaction before a flush leave its count at 2.
        synchronized(pendingReactions) {
            if (!pendingReactions.containsKey(reaction)) {
                pendingReactions[reaction] = 1
            } else {
                pendingReactions[reaction] = pendingReactions[reaction]!! + 1
            }
        }

        // Starts the flush loop lazily; every two seconds it uploads what is pending, or clears
        // reactionJob and cancels itself when nothing is, so the next send starts a new loop.
        if (reactionJob == null) {
            reactionJob =
                scope.launch(Dispatchers.Default) {
                    while (isActive) {
                        delay(2000)
                        if (pendingReactions.isEmpty()) {
                            reactionJob?.cancel()
                            reactionJob = null
                        } else {
                            collectAndSendReaction(pendingReactions)
                        }
                    }
                }
        }
    }

    private suspend fun collectAndSendReaction(reactionData: ConcurrentMap<Reactions, Int>): RTCPPlayerResult<Unit> {
        return runCatching {
            if (streamId != null && accessToken != null) {
                streamId?.let {
                    // Snapshots under the lock, then uploads outside it, so sendReaction can keep
                    // adding during the network call.
                    val batch = synchronized(reactionData) { ConcurrentHashMap(reactionData) }
                    val response = apiDataSource.sendReactions(it, batch, streamData.origin, accessToken!!)
                    // Only an accepted batch is added to sentReactions.
                    if (response.isSuccess) {
                        for ((key, value) in batch) {
                            val newVal = (sentReactions[key] ?: 0) + value
                            sentReactions[key] = newVal
                        }
                    }
                    // Subtracts the snapshot even when the server rejects it, so that batch is not
                    // retried; if the upload throws, runCatching skips this and the counts stay
                    // for the next tick. For example, a batch {A: 3} with two more A added
                    // meanwhile leaves A at 2.
                    synchronized(reactionData) {
                        for ((key, value) in batch) {
                            val left = (reactionData[key] ?: 0) - value
                            if (left > 0) reactionData[key] = left else reactionData.remove(key)
                        }
                    }
                }
            }
        }.fromResult()
    }

    internal fun handleWMSMessage(uid: String, message: JSONObject) {
        when (uid) {
            "handleStreamingEnabled", "handleStreamPublished" -> updateSessionStatus(LiveStreamingSessionStatus.READY)
            "handleRemoveViewer" -> {
                try {
                    // Parse errors are swallowed; only a removal naming this viewer reaches the
                    // observer.
                    val removeViewerMessage = Gson().fromJson(message.toString(), RemoveViewerMessageData::class.java)

                    if (removeViewerMessage.viewerId == streamData.rtcpUserId) {
                        streamData.observer?.invoke(RTCPPlayer.LiveStreamingObserver.OnHandleRemoveViewer(removeViewerMessage.isRejoinRestricted, removeViewerMessage.reason))
                    }
                } catch (e: Exception) {
                    e.toString()
                    message.toString()
                }
            }

            "Reaction" -> {
                // Three nested JSON layers: the envelope, its message string, and a reactions
                // string mapping reaction name to count. This branch is not wrapped in a try, so a
                // parse error propagates to the caller.
                val message = Gson().fromJson(message.toString(), ReactionMessage::class.java)
                val messageText = Gson().fromJson(message.message, ReactionMessageData::class.java)
                val reactions = Gson().fromJson(messageText.reactions, HashMap::class.java) as HashMap<String, Int>

                // Reactions this user sent are not dispatched again.
                if (message.senderId != streamData.rtcpUserId) {
                    // Both are in seconds; for example, time 1000 with offsetTime 1004 delays
                    // dispatch by 4 s, and an offsetTime of 990 clamps to 0.
                    val time = System.currentTimeMillis() / 1000 - serverTimeOffset / 1000
                    val delay = max(0L, messageText.offsetTime - time)
                    scope.launch(Dispatchers.Default) {
                        dispatchWmsReactions(startDelaySeconds = delay, emogiRecords = reactions)
                    }
                }
            }
        }
    }

    internal suspend fun sendStats(data: String) {
        try {
            // Failures are swallowed; a missing token or session id is sent as an empty string.
            altApiDataSource.uploadStats(data, streamData.origin, accessToken ?: "", streamingSession?.sessionInfo?.streamSessionId ?: "")
        } catch (e: Exception) {
            e.toString()
        }
    }

    override fun updateSessionStatus(liveStreamingSessionStatus: LiveStreamingSessionStatus) {
        streamData.observer?.invoke(RTCPPlayer.LiveStreamingObserver.OnLiveStreamingSessionStatusChanged(liveStreamingSessionStatus))
    }

    override fun recordClientMetric(stats: StreamingClientMetrics.ClientMetricsEvent) {
        // Metrics are recorded only when the client-stats feature is enabled.
        if (streamData.hasFeature(LiveStreamingFeature.PUNCH_CLIENT_STATS)) {
            StreamingClientMetrics.onMetricsEvent(stats)
        }
    }

    companion object {
        /**
         * Replaced by each createInstance call; the previous instance is not disconnected.
         */
        private var instance: LiveStreamingRepository? = null

        @JvmStatic
        @JvmName("init")
        @Synchronized
        fun existingInstance(): BaseLiveStreamingRepository {
            // Throws until createInstance has run.
            return instance ?: throw IllegalStateException("Repository not created!")
        }

        @JvmStatic
        @JvmName("init")
        @Synchronized
        fun createInstance(
            appName: String,
            context: Context,
            streamData: StreamData
        ): BaseLiveStreamingRepository {
            // Builds a new repository and stores it as the shared instance before returning it.
            return LiveStreamingRepository(appName, context, streamData).also { instance = it }
        }
    }
}
