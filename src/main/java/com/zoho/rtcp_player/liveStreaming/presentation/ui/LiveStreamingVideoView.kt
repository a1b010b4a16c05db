/*
 * Hosts a live-stream player and connects the caller's shared MutableState flags (ended, first
 * frame, loading, slow network, timer, viewer count) to the callbacks of LiveStreamingPlayerView.
 * On first composition it initialises the view model and starts a timer on Dispatchers.Default
 * that copies elapsed time into streamingTimer. A remembered network callback prepares and plays
 * the player when a network becomes available and pauses it when the network is lost. A lifecycle
 * observer disconnects the web socket on destroy, and leaving composition cancels the timer job
 * and unregisters the network handler. Each recomposition recomputes showLoadingState and the
 * request headers.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.rtcp_player.liveStreaming.data.LiveStreamingRepository
import com.zoho.rtcp_player.liveStreaming.domain.entities.CustomizationParams
import com.zoho.rtcp_player.liveStreaming.domain.entities.StreamData
import com.zoho.rtcp_player.liveStreaming.domain.usecases.DisconnectWebSocketUseCase
import com.zoho.rtcp_player.liveStreaming.presentation.ui.components.LiveStreamingPlayerView
import com.zoho.rtcp_player.liveStreaming.presentation.viewmodel.LiveStreamingVideoViewViewModel
import com.zoho.rtcp_player.network.RTCPPlayerNetworkHandler
import com.zoho.rtcp_player.utils.buildWsMasterUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import media.player.ui.MediaPlayerState
import player.PlaybackState

@Composable
internal fun LiveStreamingVideoView(
    playerState: MediaPlayerState,
    modifier: Modifier,
    streamingEnded: MutableState<Boolean>,
    isFirstFrameRendered: MutableState<Boolean>,
    showLoadingState: MutableState<Boolean>,
    slowNetwork: MutableState<Boolean>,
    streamingTimer: MutableState<Long>,
    viewersCount: MutableState<Int>,
    streamData: StreamData,
    sessionTimeout: Long,
    sid: String,
    statelessIdAuth: String?,
    params: CustomizationParams? = null
) {
    val lifecycleOwner = rememberUpdatedState(newValue = LocalLifecycleOwner.current)
    // The cast requires the composition's context to be an Activity; any other context makes the
    // as cast throw ClassCastException.
    val activityContext = rememberUpdatedState(LocalContext.current as Activity)
    
    // error throws IllegalStateException when no ViewModelStoreOwner is provided.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel = viewModel<LiveStreamingVideoViewViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    // This is a plain local rather than a remembered value, so only the lambdas created in the
    // same composition share it.
    var streamingTimeOutJob: Job? = null
    // The counter is remembered so it survives recompositions between latency callbacks.
    var retryCount by remember { mutableStateOf(value = 0) }
    // Passed to the player view as errorOccurred; while true it blocks timer updates and keeps the
    // loading state on.
    val isStreamingStopped = remember { mutableStateOf(value = false) }

    DisposableEffect(key1 = lifecycleOwner.value) {
        // Drops the web socket connection once the host lifecycle is destroyed
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                LiveStreamingRepository.existingInstance().also { liveStreamingRepository ->
                    DisconnectWebSocketUseCase(liveStreamingRepository).disconnect()
                }
            }
        }
        // Keeping the lifecycle in a local ensures onDispose removes the observer from the same
        // lifecycle it was added to.
        val observedLifecycle = lifecycleOwner.value.lifecycle
        observedLifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            observedLifecycle.removeObserver(lifecycleEventObserver)
        }
    }

    // Re-runs whenever sessionTimeout changes, so the view model's start time follows it.
    LaunchedEffect(key1 = sessionTimeout) {
        viewModel.updateStartTime(sessionTimeout)
    }

    LaunchedEffect(key1 = Unit) {
        viewModel.init()
    }

    // Created once per composition, so both callbacks always act on the playerState captured the
    // first time.
    val playerNetworkHandler = remember {
        RTCPPlayerNetworkHandler(
            context = activityContext.value,
            callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    playerState.prepare()
                    playerState.play()
                    super.onAvailable(network)
                }

                override fun onLost(network: Network) {
                    playerState.pause()
                    super.onLost(network)
                }
            },
        )
    }

    LaunchedEffect(key1 = Unit) {
        streamingTimeOutJob?.cancel()
        // Keyed on Unit, so the timer starts once, and it runs off the main thread on the Default
        // dispatcher.
        streamingTimeOutJob = launch(context = Dispatchers.Default) {
            viewModel.runInitTimer { time ->
                val job = streamingTimeOutJob?.isActive == true
                // Writes happen only while the job is active and the stream has neither ended nor
                // stopped; otherwise the last value stays.
                if (job && !streamingEnded.value && !isStreamingStopped.value) {
                    streamingTimer.value = time
                }
            }
        }
    }

    DisposableEffect(key1 = Unit) {
        onDispose {
            streamingTimeOutJob?.cancel()
            playerNetworkHandler.unregister()
        }
    }
    
    // Example: not stopped, auto-play on, playback not Playing, not paused, so loading is true.
    // Loading also stays true whenever the first frame has not been rendered.
    showLoadingState.value = isStreamingStopped.value || (
                playerState.isAutoPlay() &&
                playerState.playbackState.value
                        != PlaybackState.Playing &&
                !viewModel.pausedStateFlow.value
            ) || !isFirstFrameRendered.value
            
    // Origin always comes from streamData, and Stateless_auth is added only when a token is given.
    val headers = if (statelessIdAuth != null) {
        mapOf(
            "Origin" to streamData.origin,
            "Stateless_auth" to statelessIdAuth
        )
    } else {
        mapOf("Origin" to streamData.origin)
    }
    
    // Flags a slow network after more than five consecutive readings below 200
    val onLatencyChanged: (timeLineData: Double) -> Unit = { latency ->
        if (latency < 200) {
            // Example: five readings of 150 give a count of 5 and leave slowNetwork false, and the
            // sixth sets it true.
            ++retryCount
            slowNetwork.value = retryCount > 5
        } else {
            retryCount = 0
            slowNetwork.value = false
        }
    }

    // Keyed on the state object, so the lambda keeps the same identity across recompositions.
    val onViewersCountChanged: (count: Int) -> Unit = remember(key1 = viewersCount) {
        { count -> 
            viewersCount.value = count
        }
    }

    val onStreamingTimerUpdate: (Long?) -> Unit = remember(key1 = viewModel) {
        { time -> 
            viewModel.updateStartTime(time ?: 0L)
        }
    }

    val seekListener = remember(key1 = viewModel) {
        { time: Long? ->
            viewModel.updateProgramDateTime(time)
        }
    }

    // Gives the player view a way to build its join URI from the socket URL, session id and
    // reconnect flag.
    val argsAdapter = remember {
        { wssUrl: String, sessionId: String, reconnect: Boolean ->
            wssUrl.buildWsMasterUri(sessionId, reconnect)
        }
    }

    val onPunchStats = remember(key1 = viewModel) {
        viewModel::punchStats
    }

    val onSendMessage = remember(key1 = playerState) {
        { text: String ->
            if (text.isNotEmpty()) {
                playerState.setMediaUrl(text)
            }
        }
    }
    val onError = remember(key1 = viewModel) {
        viewModel::onError
    }

    // Maps the local callbacks onto the player view; the latency handler is wired to onBitrate.
    LiveStreamingPlayerView(
        playerState = playerState,
        streamData = streamData,
        sid = sid,
        headers = headers,
        errorOccurred = isStreamingStopped,
        streamingEnded = streamingEnded,
        isFirstFrameRendered = isFirstFrameRendered,
        modifier = modifier,
        params = params,
        onBitrate = onLatencyChanged,
        onViewerCount = onViewersCountChanged,
        onDuration = onStreamingTimerUpdate,
        onPosition = seekListener,
        getJoinUri = argsAdapter,
        punchClientStats = onPunchStats,
        onWssPopUrl = onSendMessage,
        onError = onError
    )
}
