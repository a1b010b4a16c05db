/*
 * Implements the player API. Live streams work through a LiveStreamingRepository built per stream,
 * whose verify and session use cases feed LiveEventActivity or the composable
 * LiveStreamingVideoView, while recordings go through RecordingRepository and RecordingActivity.
 * The `repository` field is the shared state: fetchStreamingDetails and startLiveStreaming set it,
 * LiveStreamingVideoView needs it set, and both joinLiveStreaming overloads refuse to run once it
 * is set. Live failures come back as RTCPPlayerResult values, and join failures also show a toast
 * on the main thread.
 */
package com.zoho.rtcp_player

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import com.zoho.rtcp_player.liveStreaming.data.BaseLiveStreamingRepository
import com.zoho.rtcp_player.liveStreaming.data.LiveStreamingRepository
import com.zoho.rtcp_player.liveStreaming.data.mapper.toStreamingDetails
import com.zoho.rtcp_player.liveStreaming.domain.entities.LiveStreamingVideoViewParams
import com.zoho.rtcp_player.liveStreaming.domain.entities.StreamData
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingCredentials
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingDetails
import com.zoho.rtcp_player.liveStreaming.domain.usecases.EndLiveStreamingUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.GetStartTimeSidStatelessAuthUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.GetStreamDataUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.InitializeStreamingSessionUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.VerifyLiveStreamingUseCase
import com.zoho.rtcp_player.liveStreaming.presentation.ui.LiveEventActivity
import com.zoho.rtcp_player.liveStreaming.presentation.ui.LiveStreamingVideoView
import com.zoho.rtcp_player.recording.data.RecordingRepository
import com.zoho.rtcp_player.recording.domain.entities.RecordingData
import com.zoho.rtcp_player.recording.domain.entities.WSSRecordingData
import com.zoho.rtcp_player.recording.domain.usecase.GetSessionIDUseCase
import com.zoho.rtcp_player.recording.ui.RecordingActivity
import com.zoho.rtcp_player.utils.RTCPPlayerException
import com.zoho.rtcp_player.utils.RTCPPlayerResult
import com.zoho.rtcp_player.utils.fromResult
import com.zoho.rtcp_player.utils.runCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import media.player.ui.rememberMediaPlayerState
import java.util.HashMap

internal class RTCPPlayerImpl : RTCPPlayer() {
    /**
     * Assigned only by fetchStreamingDetails and startLiveStreaming. A non-null value means that
     * init path was taken, which the join methods reject and the composable view requires.
     */
    private var repository: BaseLiveStreamingRepository? = null
    override suspend fun initialize(context: Context, appName: String) {
        // Hands the app name to LiveEventActivity so it can end any external stream that is still
        // active before new use.
        LiveEventActivity.endExternalStreamingIfActive(context, appName)
    }

    override suspend fun endLiveStreaming(context: Context): RTCPPlayerResult<Unit> {
        return try {
            // Only an IllegalStateException becomes a failed result; any other exception from
            // existingInstance() or the use case propagates to the caller.
            EndLiveStreamingUseCase(LiveStreamingRepository.existingInstance()).endLiveStreaming()
            RTCPPlayerResult.success(Unit)
        } catch (e: IllegalStateException) {
            RTCPPlayerResult.fromThrowable(e)
        }
    }

    override suspend fun fetchStreamingDetails(
        context: Context,
        appName: String,
        streamData: StreamData,
    ): RTCPPlayerResult<StreamingDetails> {

        // Each call replaces the stored repository, so a later LiveStreamingVideoView shows the
        // stream from the most recent fetch or start.
        repository = LiveStreamingRepository.createInstance(
            appName = appName,
            context = context,
            streamData = streamData,
        )
        // The use case is invoked as a function. Its payload is asserted non-null and converted to
        // the public StreamingDetails model.
        return VerifyLiveStreamingUseCase(repository!!)().map {
            it!!.toStreamingDetails()
        }
    }

    override suspend fun startLiveStreaming(
        appName: String,
        streamData: StreamData,
        streamingCredentials: StreamingCredentials,
        context: Context,
    ): RTCPPlayerResult<Unit> {
        repository = LiveStreamingRepository.createInstance(
            appName = appName,
            context = context,
            streamData = streamData,
        )
        val initUseCase = InitializeStreamingSessionUseCase(repository!!)
        // `map { }` discards the session info, so callers learn only whether session creation
        // succeeded.
        return repository!!.createSession(streamingCredentials).map { }
    }

    // Before a stream's repository exists there is no server time to correct by.
    override fun currentTime(): Long =
        runCatching { (LiveStreamingRepository.existingInstance() as LiveStreamingRepository).currentServerTime() }
            .getOrElse { System.currentTimeMillis() }

    override fun joinExternalStreaming(
        context: Context,
        streamData: ExternalStreamData,
        callback: (() -> Boolean)?
    ) {
        // The optional callback is passed straight through, and this path neither creates nor
        // reads a repository.
        LiveEventActivity.startExternalStreaming(context, streamData = streamData, callback = callback)
    }

    override suspend fun joinLiveStreaming(
        context: Context,
        appName: String,
        streamData: StreamData,
        streamingCredentials: StreamingCredentials,
    ): RTCPPlayerResult<Unit> {
        // This overload runs only while no init method has been called on this instance. The
        // message tells callers to dispose the player or to join without initializing.
        if (repository != null)
            return RTCPPlayerResult.fromThrowable(RTCPPlayerException("initStreamingPlayerSession() was invoked before this which is not required to join Streaming, dispose RTCPPlayer at the end of previous session or invoke joinStreaming() without invoking initStreamingPlayerSession()"))
        // This local shadows the field, so a join never stores its repository and
        // LiveStreamingVideoView still finds the field null afterwards.
        val repository = LiveStreamingRepository.createInstance(
            appName = appName,
            context = context,
            streamData = streamData,
        )
        return InitializeStreamingSessionUseCase(repository).let {
            repository.createSession(streamingCredentials).map { sessionInfo ->
                sessionInfo!!
                // Opens the live event screen with the new session id and stateless auth, taking
                // the title and start time from the caller's credentials.
                LiveEventActivity.startJoinStreaming(
                    context = context,
                    streamSessionId = sessionInfo.streamSessionId,
                    statlessAuth = sessionInfo.statelessAuth,
                    title = streamingCredentials.title,
                    startTime = streamingCredentials.startTime,
                )
            }.doOnFailure {
                // A Toast must be shown on the main thread, so the suspend failure handler
                // switches dispatcher first.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, context.getString(R.string.s0), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override suspend fun joinLiveStreaming(
        context: Context,
        appName: String,
        streamData: StreamData,
    ): RTCPPlayerResult<Unit> {
        val repository = LiveStreamingRepository.createInstance(
            appName = appName,
            context = context,
            streamData = streamData,
        )
        if (this.repository != null)
            return RTCPPlayerResult.fromThrowable(RTCPPlayerException("initStreamingPlayerSession() was invoked before this which is not required to join Streaming, dispose RTCPPlayer at the end of previous session or invoke joinStreaming() without invoking initStreamingPlayerSession()"))
        // Unlike the other overload, the title and start time come from the verification result
        // rather than from caller-supplied credentials.
        return VerifyLiveStreamingUseCase(repository)().map { session ->
            session!!
            LiveEventActivity.startJoinStreaming(
                context = context,
                streamSessionId = session.sessionInfo.streamSessionId,
                statlessAuth = session.sessionInfo.statelessAuth,
                title = session.streamingCredentials.title,
                startTime = session.streamingCredentials.startTime
            )
        }.doOnFailure {
            // The failure code and message pick the toast. For example, code 2002 with a message
            // containing that marker shows R.string.n0, while 2002 with any other or null message,
            // and every other code, shows R.string.s0.
            when(it.code) {
                // Code 2002 carrying ZR_CONFERENCE_NOT_ACTIVE gets its own message
                2002 -> {
                    if (it.message?.contains("ZR_CONFERENCE_NOT_ACTIVE") == true) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(context, context.getString(R.string.n0), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(context, context.getString(R.string.s0), Toast.LENGTH_LONG).show()
                        }
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, context.getString(R.string.s0), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    @Composable
    override fun LiveStreamingVideoView(streamingVideoViewParams: LiveStreamingVideoViewParams): RTCPPlayerResult<Unit> {
        // The missing-repository case is signalled by throwing inside this runCatching block,
        // whose outcome fromResult turns into the returned RTCPPlayerResult.
        return runCatching {
            // Needs the field set by fetchStreamingDetails or startLiveStreaming. The join methods
            // leave it null, so the view cannot be used after a join.
            repository?.let { repo ->
                GetStreamDataUseCase(repo).getStreamData().doOnSuccess { streamData ->
                    streamData!!
                    // Stream data is fetched first, then the session's credentials and session
                    // info, and the view is composed inside both success callbacks.
                    GetStartTimeSidStatelessAuthUseCase(repo).getStartTimeSidStateless()
                        .doOnSuccess { session ->
                            session!!
                            // Writes the session title into the caller's state holder so the host
                            // UI can display it next to the video.
                            streamingVideoViewParams.title.value = session.streamingCredentials.title
                            // playerState falls back to a remembered default when no customization
                            // supplies one. sessionTimeout becomes -1L when the credentials carry
                            // no start time.
                            LiveStreamingVideoView(
                                playerState = streamingVideoViewParams.customizationParams?.playerState ?: rememberMediaPlayerState(),
                                streamData = streamData,
                                modifier = streamingVideoViewParams.modifier,
                                streamingEnded = streamingVideoViewParams.streamingEnded,
                                isFirstFrameRendered = streamingVideoViewParams.isFirstFrameRendered,
                                showLoadingState = streamingVideoViewParams.showLoadingState,
                                slowNetwork = streamingVideoViewParams.slowNetwork,
                                streamingTimer = streamingVideoViewParams.streamingTimer,
                                viewersCount = streamingVideoViewParams.viewersCount,
                                sessionTimeout = session.streamingCredentials.startTime ?: -1L,
                                sid = session.sessionInfo.streamSessionId,
                                statelessIdAuth = session.sessionInfo.statelessAuth,
                                params = streamingVideoViewParams.customizationParams,
                            )
                        }
                }
            } ?: throw RTCPPlayerException("Streaming Player session is not initialized! Invoke initStreamingPlayerSession() before starting the player.")
            Unit
        }.fromResult()
    }

    @Deprecated("Use startRecordingPlayer(context: Context, appName: String, recordingData: RecordingData) instead")
    override suspend fun startWssRecordingPlayer(
        context: Context,
        data: WSSRecordingData,
        properties: PlayerProperties,
        onPositionChanged: (Long) -> Unit
    ): RTCPPlayerResult<Unit> {
        // Uses the standard kotlin.runCatching, so any exception from the two activity calls is
        // turned into a failed result by fromResult.
        return kotlin.runCatching {
            // The current recording screen is closed first, then a new one starts from the WSS
            // data with the position callback.
            RecordingActivity.finishActivity()
            RecordingActivity.startFromWssRecording(context = context, wssRecordingData = data, playerProperties = properties, callback = onPositionChanged)
            Unit
        }.fromResult()
    }

    override suspend fun startRecordingPlayer(
        context: Context,
        appName: String,
        recordingData: RecordingData,
        isPayloadEncryptionEnabledAndInterceptor: Triple<Boolean, Interceptor, HashMap<String, String>>,
        playerProperties: PlayerProperties,
        lastPlayedTimestampObserver: (Long) -> Unit
    ): RTCPPlayerResult<Unit> {
        // The repository is initialized against the recording's wssUrl. The Triple bundles an
        // encryption flag, an OkHttp interceptor and a string map, which are passed through as
        // given.
        return RecordingRepository.init(
            baseUrl = recordingData.wssUrl,
            appName = appName,
            isPayloadEncryptionEnabledAndInterceptor = isPayloadEncryptionEnabledAndInterceptor
        ).let {
            GetSessionIDUseCase(rtcpPlayerRepository = it)
            // The playback URL is requested from origin, call key, VOD key and pb token. The
            // activity is finished and restarted only inside the success mapping, so a failed
            // fetch returns a failure without touching the current screen.
            it.fetchPlaybackUrl(
                recordingData.origin,
                recordingData.callKey,
                recordingData.vodKey,
                recordingData.pbToken,
            ).map { url ->
                RecordingActivity.finishActivity()
                // lastPlayedTimestampObserver becomes the activity's callback and receives Long
                // playback positions.
                RecordingActivity.startFromRecording(context = context, recordingUrl = url, recordingData = recordingData, playerProperties = playerProperties, callback = lastPlayedTimestampObserver)
                Unit
            }
        }
    }
}
