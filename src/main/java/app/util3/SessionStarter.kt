/*
 * Coordinates a live stream player session through one shared object. fetchLibraryToken sends the
 * details request, and LibraryTokenCallback then calls initStreamPlayerSession. That call fetches
 * streaming details from RTCPPlayer, sets isStreaming, and starts a 60-second watchdog in
 * sessionJob. GetVideoView shows the player while isStreaming is true and cancels the watchdog on
 * success, on an authorisation failure or when the stream ends. stopAndReset cancels the watchdog
 * and clears the flag. All of these share isStreaming, sessionJob and scope, so the view only
 * appears after a successful fetch.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.view.TextureView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.audio2.runCatchingLogging
import app.audio2.zoomable
import app.meeting.ui.WebinarJoinViewModel
import auth.ApiClientHolder
import com.zoho.meeting.MyApplication
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.liveStreaming.domain.entities.CustomizationParams
import com.zoho.rtcp_player.liveStreaming.domain.entities.LiveStreamingVideoViewParams
import com.zoho.rtcp_player.liveStreaming.domain.entities.StreamData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.player.ui.MediaPlayerState

object SessionStarter {
    /**
     * Set true only after streaming details are fetched, and set false only by stopAndReset.
     * GetVideoView reads it to decide whether to draw the player.
     */
    var isStreaming = mutableStateOf(false)

    /**
     * Holds the pending watchdog, if there is one. Each successful fetch replaces it, and every
     * path that settles the session cancels it.
     */
    private var sessionJob: Job? = null
    /**
     * Logs uncaught exceptions from coroutines in scope. Because of SupervisorJob, a failing child
     * does not cancel the scope.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        LogHelper.logVerbose("Exception", throwable.message ?: "")
    }

    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)
    /**
     * Clearing the flag removes the player from GetVideoView on its next recomposition.
     */
    fun stopAndReset() {
        runCatchingLogging {
            sessionJob?.cancel()
            isStreaming.value = false
        }
    }

    @Composable
    fun GetVideoView(
        context: Context,
        viewmodel: WebinarJoinViewModel,
        OnFailureCallBack: (String) -> Unit,
        onSuccessCallBack: () -> Unit,
        onSessionEndCallBack: () -> Unit,
        onClickable: () -> Unit,
    ) {
        // Taps are forwarded to onClickable with no ripple, because indication is null.
        val modifier = Modifier.fillMaxSize().zoomable()
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                onClickable()
            }

        Box(modifier = modifier) {
            // Holds the shared streaming flag itself, so changes to it recompose this view
            val streamingStatusState = remember(isStreaming) { mutableStateOf(isStreaming) }
            val currentTitle = remember { mutableStateOf<String?>(null) }


            val isFirstFrameRendered = remember { mutableStateOf(false) }
            val showLoadingState = remember { mutableStateOf(false) }
            val slowNetwork = remember { mutableStateOf(false) }

            // These states are handed to the player view and read back here to choose the spinner
            // and detect the stream's end.
            val streamingTimer = remember { mutableStateOf(0L) }
            val viewersCount = remember { mutableStateOf(0) }
            val streamingEnded = remember { mutableStateOf(false) }

            // Keyed on context, so the same TextureView and MediaPlayerState survive
            // recomposition.
            val renderTextureView = remember(context) { TextureView(context) }
            val mediaPlayerState = remember(context) { MediaPlayerState(context) }
            // Starts true so the first player call forces a reinit. It is cleared after a success
            // so later recompositions reuse the player.
            val playerNeedsReinit = remember { mutableStateOf(true) }

            // Once streamingEnded turns true, the player is removed even while isStreaming is
            // still true.
            if (streamingStatusState.value.value && !streamingEnded.value) {

                val result = RTCPPlayer.getInstance().LiveStreamingVideoView(
                    params = LiveStreamingVideoViewParams(
                        modifier = Modifier.fillMaxSize(),
                        title = currentTitle,
                        isFirstFrameRendered = isFirstFrameRendered,
                        showLoadingState = showLoadingState,
                        slowNetwork = slowNetwork,
                        streamingTimer = streamingTimer,
                        viewersCount = viewersCount,
                        streamingEnded = streamingEnded,
                        customizationParams = CustomizationParams(
                            playerState = mediaPlayerState,
                            forceReinit = playerNeedsReinit.value,
                            textureView = renderTextureView,
                            disposeOnViewDestroy = true
                        )
                    )
                )

                // For example, code 401 ends the session, 403 with "UnAuthorised Operation" does
                // not, and a 500 is ignored.
                result.doOnFailure {
                    // Only authorisation failures end the session here
                    if (it.code == 401 || (it.code == 403 && it.message != "UnAuthorised Operation")) {
                        sessionJob?.cancel()
                        OnFailureCallBack("error code: ${it.code}")
                    }
                }.doOnSuccess {
                    // Cancelling the watchdog means "Threshold exceeded" is not reported after the
                    // player has started.
                    playerNeedsReinit.value = false
                    sessionJob?.cancel()
                    onSuccessCallBack()
                }

                // The spinner shows only while the player is loading before its first frame.
                // zIndex 1 keeps it above the video.
                if (!streamingEnded.value && !isFirstFrameRendered.value && showLoadingState.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center).zIndex(1f),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }

            // Keyed on streamingEnded, so it reruns whenever that value changes. It acts only when
            // the value becomes true.
            LaunchedEffect(streamingEnded.value) {
                if (streamingEnded.value) {
                    sessionJob?.cancel()
                    onSessionEndCallBack()
                }
            }
        }
    }

    fun fetchLibraryToken(
        context: Activity,
        webinarKey: String,
        onSuccessCallBack: () -> Unit,
        onFailureCallback: (String?) -> Unit,
        onRetryCallback: (String?) -> Unit,
        onAddEvent: (Boolean, String) -> Unit,
    ) {
        val api = ApiClientHolder.meetingApi()
        // If meetingApi() returns null, no request is sent and none of the callbacks fire.
        api?.getRtmpHlsDetails(webinarKey)
            ?.enqueue(
                LibraryTokenCallback(onRetryCallback, onFailureCallback, context, onAddEvent, onSuccessCallBack),
            )
    }


    suspend fun initStreamPlayerSession(
        context: Activity,
        viewerId: String?,
        wssurl: String?,
        lstoken: String?,
        confKey: String?,
        onSuccessCallBack: () -> Unit,
        onFailureCallback: (String?) -> Unit,
        onAddEvent: (Boolean, String) -> Unit,
    ) {
        val sdk = RTCPPlayer.getInstance()
        val appName = MyApplication.getInstance().appName

        // The same base URL is used as both baseUrl and origin, and payload encryption is turned
        // off.
        val streamDetails = StreamData(
            baseUrl = ApiClientHolder.getBaseUrl(),
            rtcpUserId = viewerId.toString(),
            callKey = confKey.toString(),
            clientOtp = lstoken.toString(),
            wssUrl = wssurl.toString(),
            origin = ApiClientHolder.getBaseUrl(),
            isPopEnabled = true,
            isPayloadEncryptionEnabledAndInterceptor = Triple(false, null, HashMap()),
            observer = {
                if (it is RTCPPlayer.LiveStreamingObserver.OnErrorOccurred) {

                    // Only OnErrorOccurred events reach onAddEvent, together with the no-internet
                    // flag and the message (or "" when it is null).
                    onAddEvent(it.noInternet, it.error.message ?: "")

                }
            }
        )


        val streamingData = sdk.fetchStreamingDetails(
            activity = context, appName = appName, data = streamDetails
        )
        streamingData.doOnSuccess {
            // This makes GetVideoView start drawing the player.
            isStreaming.value = true
            // Cancelling the previous watchdog first means a repeated fetch leaves only one
            // pending timer.
            sessionJob?.cancel()
            // Fails the session if the player has not started within 60 seconds
            sessionJob = scope.launch {
                // If nothing cancels this job, onFailureCallback("Threshold exceeded") runs 60000
                // ms after the fetch succeeds.
                delay(60000L)
                onFailureCallback("Threshold exceeded")

            }

            // Called straight after the watchdog starts, before the player has rendered any frame.
            onSuccessCallBack()
        }
        // Passes null, which LibraryTokenCallback turns into "Player initialization failed".
        streamingData.doOnFailure { onFailureCallback(null) }
    }
}
