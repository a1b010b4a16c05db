/*
 * Plays a recording and manages the state around it. The companion holds the screen on display,
 * the player properties and the position observer; the start functions set the properties and
 * observer just before launching. onCreate reads the recording from the intent and finishes when
 * no URL or data arrived. It then composes the player with its swipe areas, seek bar, time
 * preview, top bar, menu, play/pause buttons and speed picker, most of which read and write the
 * view model. Picture-in-picture starts when the user leaves the screen, and its window buttons
 * reach the player through a broadcast receiver. onStop hands the last reported position to the
 * observer.
 */
package com.zoho.rtcp_player.recording.ui

import android.app.Activity
import android.app.PictureInPictureParams
import android.app.PendingIntent
import android.app.RemoteAction
import android.graphics.drawable.Icon
import androidx.annotation.RequiresApi
import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.recording.ui.constants.ConstantsKt.PIP_CLOSE_CODE
import com.zoho.rtcp_player.recording.ui.constants.ConstantsKt.PIP_NEXT_CODE
import com.zoho.rtcp_player.recording.ui.constants.ConstantsKt.PIP_PLAY_PAUSE_CODE
import com.zoho.rtcp_player.recording.ui.constants.ConstantsKt.PIP_PREVIOUS_CODE
import com.zoho.rtcp_player.recording.ui.constants.ConstantsKt.PipActionExtraName
import com.zoho.rtcp_player.recording.ui.constants.ConstantsKt.PipActionName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.composable.components.CustomIconButton
import com.zoho.rtcp_player.recording.domain.entities.ButtonState
import com.zoho.rtcp_player.recording.domain.entities.MediaType
import com.zoho.rtcp_player.recording.domain.entities.RecordingData
import com.zoho.rtcp_player.recording.domain.entities.WSSRecordingData
import com.zoho.rtcp_player.recording.ui.components.MoreOptionPopup
import com.zoho.rtcp_player.recording.ui.components.MoreOptionsActions
import com.zoho.rtcp_player.recording.ui.components.RecordingPlayer
import com.zoho.rtcp_player.recording.ui.components.RecordingPlayerSeekBar
import com.zoho.rtcp_player.recording.ui.components.ScreenshotFlashEffect
import com.zoho.rtcp_player.recording.ui.components.ThumbNailPreview
import com.zoho.rtcp_player.recording.ui.components.TopBar
import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel
import media.player.ui.MediaPlayerState
import player.PlaybackState
import media.player.ui.rememberMediaPlayerState
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.mutableFloatStateOf
import com.zoho.rtcp_player.recording.ui.components.PlaybackSpeedOption
import android.media.AudioManager
import android.provider.Settings
import com.zoho.rtcp_player.composable.components.DragToVolumeUpAndBrightness
import com.zoho.rtcp_player.utils.setScreenBrightness
import kotlin.math.roundToInt
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableIntStateOf
import com.zoho.rtcp_player.recording.ui.components.PlayPauseButtonV1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plays a recording full screen: a meeting's recording whose playback URL the viewer gave
 * ([startFromRecording]) or one whose URL and headers came with the socket data
 * ([startFromWssRecording]). The position reached is handed to the caller's observer when the
 * screen goes to the background or closes.
 */
class RecordingActivity : ComponentActivity() {

    /**
     * These fields are static and shared by every instance; a later start call overwrites the
     * properties and observer left by an earlier one.
     */
    companion object {
        // A double tap on either half seeks ten seconds, as the PiP actions do.
        private const val SEEK_STEP_MS = 10_000L
        /**
         * These are the intent keys that onCreate reads back.
         */
        const val EXTRA_RECORDING_URL = "recording_url"
        const val EXTRA_RECORDING_DATA = "recording_data"
        const val EXTRA_WSS_RECORDING_DATA = "wss_recording_data"

        // The screen on display, if any; only one recording plays at a time.
        private var current: RecordingActivity? = null
        /**
         * Default properties are used until start replaces them.
         */
        private var playerProperties = RTCPPlayer.PlayerProperties()
        private var timeObserver: ((Long) -> Unit)? = null

        /**
         * Does nothing when no recording screen is on display.
         */
        fun finishActivity() {
            current?.finish()
        }

        /**
         * Only the socket data is put in the intent, so the URL must come from that data; onCreate
         * does not fall back to EXTRA_RECORDING_URL here.
         */
        fun startFromWssRecording(
            context: Context,
            wssRecordingData: WSSRecordingData,
            playerProperties: RTCPPlayer.PlayerProperties,
            callback: (Long) -> Unit
        ) {
            start(context, playerProperties, callback) { putExtra(EXTRA_WSS_RECORDING_DATA, wssRecordingData) }
        }

        /**
         * recordingUrl may be null, in which case onCreate finishes at once.
         */
        fun startFromRecording(
            context: Context,
            recordingUrl: String?,
            recordingData: RecordingData,
            playerProperties: RTCPPlayer.PlayerProperties,
            callback: (Long) -> Unit
        ) {
            start(context, playerProperties, callback) {
                putExtra(EXTRA_RECORDING_URL, recordingUrl)
                putExtra(EXTRA_RECORDING_DATA, recordingData)
            }
        }

        /**
         * The shared fields are set before startActivity, so the new screen reads the properties
         * and observer of this call. FLAG_ACTIVITY_NEW_TASK lets callers start it from a context
         * that is not an activity.
         */
        private fun start(
            context: Context,
            playerProperties: RTCPPlayer.PlayerProperties,
            callback: (Long) -> Unit,
            extras: Intent.() -> Unit
        ) {
            this.playerProperties = playerProperties
            timeObserver = callback
            context.startActivity(
                Intent(context, RecordingActivity::class.java).apply(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        /** Enters picture-in-picture on the screen on display, when its recording allows it. */
        @JvmStatic
        fun createPipCallback() {
            // Does nothing when no screen is on display; enterPip adds the recording's own PiP and
            // API-level checks.
            current?.enterPip()
        }

        /** Hands a playback position (in milliseconds) to the caller's observer. */
        @JvmStatic
        fun ensureTimeSAPIObserver(time: Long) {
            // Does nothing when no start call has set an observer.
            timeObserver?.invoke(time)
        }
    }

    /**
     * The view model is scoped to the activity, so its state survives configuration changes while
     * the composition is rebuilt.
     */
    private val viewModel: RecordingPlayerViewModel by viewModels()
    /**
     * The audio manager is fetched on first use, which happens during composition, after the
     * activity has a context.
     */
    private val audioManager by lazy { getSystemService(AudioManager::class.java)!! }
    /**
     * Set from inside the composition so that onStop can read the last position.
     */
    private var playerState: MediaPlayerState? = null
    private var pipReceiver: PipActionReceiver? = null
    /**
     * Read from the recording's data in onCreate; until then no PiP request is accepted.
     */
    private var enablePip = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is recorded before the extras are checked, so finishActivity reaches it even
        // while it is closing.
        current = this
        val wssData = intent.getParcelableExtra<WSSRecordingData>(EXTRA_WSS_RECORDING_DATA)
        val recordingData = intent.getParcelableExtra<RecordingData>(EXTRA_RECORDING_DATA)
        // The socket data's URL wins. When that data is absent or has no URL, the URL extra is
        // used; startFromWssRecording never puts that extra.
        val url = wssData?.url ?: intent.getStringExtra(EXTRA_RECORDING_URL)
        // The screen closes when there is no URL, or when neither kind of recording data came.
        if (url == null || (wssData == null && recordingData == null)) return finish()
        // The check above guarantees that recordingData is non-null whenever wssData is null, so
        // the !! here and on the next two lines cannot throw.
        val mediaType = wssData?.mediaType ?: recordingData!!.mediaType
        val startPosition = wssData?.startPlayBackPosition ?: recordingData!!.startPlayBackPosition
        enablePip = wssData?.enablePIP ?: recordingData!!.enablePIP
        viewModel.setAudioOnly(mediaType == MediaType.AUDIO)
        // The swipe starts from the window's brightness, or the system's while the window sets none.
        val windowBrightness = window.attributes.screenBrightness
        // A negative window brightness means the window sets none. The system value runs 0–255 and
        // is scaled to 0–1; for example, 128 becomes about 0.50, and a missing setting defaults to
        // 255, which becomes 1.0.
        viewModel.updateBrightness(
            if (windowBrightness >= 0f) windowBrightness
            else Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255f
        )
        setContent {
            val state = rememberMediaPlayerState()
            val activity = rememberUpdatedState<Activity>(this)
            val isFirstFrameRendered = remember { mutableStateOf(false) }
            val loopVideo = remember { mutableStateOf(false) }
            // This block runs once for each player state instance: it keeps the state for onStop,
            // marks the first frame when the player reports one, and registers the PiP receiver.
            remember(state) {
                playerState = state
                state.setOnFrameRendered { isFirstFrameRendered.value = true }
                registerPipReceiver(state)
            }
            // Audio has no frame to render: it counts as shown once the player first has it loaded (RecordingPlayer
            // follows an audio recording at once), so its seek buttons and saved position come as a video's do.
            if (mediaType == MediaType.AUDIO) {
                // Reading the value during composition recomposes on each state change, which
                // restarts the effect with the new state.
                val playback = state.playbackState.value
                LaunchedEffect(playback) {
                    if (playback == PlaybackState.Ready || playback == PlaybackState.Playing) isFirstFrameRendered.value = true
                }
            }
            // The PiP window's play/pause button follows the player.
            LaunchedEffect(viewModel.buttonState.value) {
                // Outside PiP nothing is set; enterPip builds the parameters fresh when PiP
                // starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode) {
                    setPictureInPictureParams(pipParams(viewModel.buttonState.value))
                }
            }
            // A recording opened at a saved position goes there once its first frame shows.
            LaunchedEffect(isFirstFrameRendered.value) {
                // The effect first runs with the flag false and does nothing. It seeks once, when
                // the flag turns true, and only for a positive saved position.
                if (isFirstFrameRendered.value && startPosition > 0L) state.seekTo(startPosition)
            }
            // The seek bar's time follows the player's position while the user is not dragging it.
            val position = state.playbackStatsState
            LaunchedEffect(position.value) {
                // The position in milliseconds is passed as a Float.
                if (!viewModel.sliderTimeLabelVisibility.value) ProgressSetter(viewModel)(position.value.currentPosition.toFloat())
            }
            // The seek bar writes these three values; the thumb offset and size also place the
            // time preview below.
            val lastCurPos = remember { mutableStateOf(0f) }
            val sliderThumbOffset = remember { mutableStateOf(Offset.Zero) }
            val sliderThumbSize = remember { mutableStateOf(IntSize.Zero) }
            // The more-options menu (snapshot, loop) under the top bar's button; the snapshot is taken
            // from the player's own drawing.
            val moreOption = remember { mutableStateOf(false) }
            // The top bar's more-options button reports its place here, and the menu opens at it.
            val moreOptionOffset = remember { mutableStateOf(IntOffset.Zero) }
            // Set by the screenshot saver as it starts; the flash over the player plays and clears it.
            val screenshotFlash = remember { mutableStateOf(false) }
            // The player's drawing is recorded into this layer every frame, and the snapshot reads
            // it from there.
            val playerLayer = rememberGraphicsLayer()
            // Coroutines launched on this scope, such as the snapshot and the seek-button
            // animations, are cancelled when the composition leaves.
            val scope = rememberCoroutineScope()
            // Kept updated so the top bar always reads the current orientation.
            val orientation = rememberUpdatedState(LocalConfiguration.current.orientation)
            // Children are drawn in order, so each layer after the player draws over it.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                RecordingPlayer(
                    modifier = Modifier.fillMaxSize().drawWithContent {
                        playerLayer.record { this@drawWithContent.drawContent() }
                        drawLayer(playerLayer)
                    },
                    joinUrl = Uri.parse(url),
                    mediaType = mediaType,
                    playerState = state,
                    wssRecordingData = wssData,
                    timelineRecordingData = recordingData,
                    activity = activity,
                    isFirstFrameRendered = isFirstFrameRendered,
                    buttonState = viewModel.buttonState,
                    loopVideo = loopVideo,
                    updateButtonState = viewModel::setButtonState
                )
                // The first commit's swipe areas over the player: brightness on the left half, volume on the
                // right, a double tap seeks back or forward, a tap shades the player.
                val volume = remember { mutableFloatStateOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()) }
                // Volume is handled in the stream's whole steps: a swipe to 7.6 sets step 8. Flag
                // 0 keeps the system volume panel hidden. onDragStart seeks back and onDragEnd
                // seeks forward, each by SEEK_STEP_MS.
                DragToVolumeUpAndBrightness(
                    modifier = Modifier.fillMaxSize(),
                    brightness = viewModel.brightness,
                    volume = volume,
                    isBrightnessSliderDragging = viewModel.brightnessSliderDragging,
                    isVolumeSliderDragging = viewModel.volumeSliderDragging,
                    showPlayerOverlay = viewModel.playerOverLay,
                    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                    onBrightNessValueChange = { viewModel.updateBrightness(it); setScreenBrightness(it) },
                    onVolumeChange = {
                        volume.floatValue = it
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, it.roundToInt(), 0)
                    },
                    brightnessSliderDragging = UpdateBrightnessSliderDraggingRef2(viewModel),
                    volumeSliderDragging = UpdateVolumeSliderDraggingRef2(viewModel),
                    sizeOfScrim = 0 to 0,
                    onDragStart = { state.seekBy(-SEEK_STEP_MS) },
                    onDragEnd = { state.seekBy(SEEK_STEP_MS) },
                    onClick = { viewModel.updatePlayerOverLay(!viewModel.playerOverLay.value) }
                )
                // The recording's seek bar, shown once the player knows the duration.
                RecordingPlayerSeekBar(
                    enabled = position.value.durationMs > 0,
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(48.dp).padding(bottom = 8.dp),
                    playerState = state,
                    playbackPosition = position,
                    lastCurPos = lastCurPos,
                    isSliderTimeLabelVisible = viewModel.sliderTimeLabelVisibility,
                    currentPlayingTime = viewModel.currentPlayBackTime,
                    sliderThumbOffset = sliderThumbOffset,
                    sliderThumbSize = sliderThumbSize,
                    updateCurrentPlaybackTime = UpdateCurrentPlayBackTimeRef(viewModel),
                    updateSliderTimeLabelVisible = SetSliderTimeLabelVisibilityRef2(viewModel)
                )
                // The first commit's time preview over the seek bar's thumb while it is dragged, centred on the thumb
                // whose place the seek bar records, and kept on the screen.
                val previewWidth = remember { mutableFloatStateOf(0f) }
                // derivedStateOf recomputes only when the thumb, its size or the preview width
                // changes. Example on a 1080 px screen with a 40 px thumb and a 200 px preview: a
                // thumb at x 900 gives 900 + 20 − 100 = 820; at x 1000 it gives 920, clamped to
                // 880; at x 10 it gives −70, clamped to 0.
                val previewOffset = remember {
                    derivedStateOf {
                        val thumb = sliderThumbOffset.value
                        val x = thumb.x + sliderThumbSize.value.width / 2f - previewWidth.floatValue / 2f
                        // The floor of zero keeps the range non-empty when the preview is wider
                        // than the screen, since coerceIn throws when its maximum is below its
                        // minimum.
                        val maxX = (resources.displayMetrics.widthPixels - previewWidth.floatValue).coerceAtLeast(0f)
                        IntOffset(x.coerceIn(0f, maxX).roundToInt(), thumb.y.roundToInt())
                    }
                }
                // The preview reports its measured width back, which feeds the centring above.
                ThumbNailPreview(
                    isSliderTimeLabelVisible = viewModel.sliderTimeLabelVisibility,
                    thumbNailOffset = previewOffset,
                    currentPlayBackTime = viewModel.currentPlayBackTime,
                    updateThumbNailViewWidth = { previewWidth.floatValue = it }
                )
                // Placed after the player so the flash draws over the video.
                ScreenshotFlashEffect(screenshotFlash)
                // The title bar: back closes the screen, more options opens the menu below it.
                Box(modifier = Modifier.align(Alignment.TopCenter)) {
                    TopBar(
                        title = wssData?.title ?: recordingData!!.title,
                        subtitle = wssData?.subTitle?.text ?: recordingData?.subTitle?.text,
                        playerProperties = playerProperties,
                        orientation = orientation,
                        useLargeBackIcon = false,
                        onBackClick = { finish() },
                        onMoreOptionClick = { moreOption.value = true },
                        onMoreOptionPositioned = { moreOptionOffset.value = it }
                    )
                }
                // The loop entry is always offered here; picking it only sets loopVideo, which
                // RecordingPlayer is given.
                MoreOptionPopup(
                    playerProperties = playerProperties,
                    moreOption = moreOption,
                    loopVideo = loopVideo,
                    offset = moreOptionOffset,
                    isLoopEnabledInProperties = true,
                    onDismiss = { moreOption.value = false },
                    onClick = { action ->
                        when (action) {
                            // The save runs in a coroutine on the composition's scope, so it stops
                            // if the screen leaves.
                            MoreOptionsActions.SnapShot -> scope.launch {
                                ScreenshotSaver(screenshotFlash, playerLayer, activity, scope, viewModel).saveScreenshot()
                            }
                            is MoreOptionsActions.LoopVideo -> loopVideo.value = action.loop
                            // The menu offers only the snapshot and the loop.
                            else -> Unit
                        }
                    }
                )
                // The first commit's play/pause button with its seek buttons (ten seconds a tap, as the PiP
                // actions seek); its loader shows while buffering, on error or offline.
                val backward = remember { SeekTaps(-30f) }
                // The backward icon turns to −30 and the forward icon to 30, and each then turns
                // back.
                val forward = remember { SeekTaps(30f) }
                // seekStep is 10 000 / 1 000 = 10, the number of seconds each tap seeks.
                PlayPauseButtonV1(
                    modifier = Modifier.align(Alignment.Center),
                    visible = true,
                    playerProperties = playerProperties,
                    buttonState = viewModel.buttonState,
                    playerState = state,
                    backwardRotationAngle = backward.rotation,
                    backwardIconAnimating = backward.animating,
                    backwardCount = backward.count,
                    forwardRotationAngle = forward.rotation,
                    forwardIconAnimating = forward.animating,
                    isFirstFrameRendered = isFirstFrameRendered,
                    forwardCount = forward.count,
                    seekStep = (SEEK_STEP_MS / 1000).toInt(),
                    onFastBackWardClick = { state.seekBy(-SEEK_STEP_MS); backward.tap(scope) },
                    onFastForwardWardClick = { state.seekBy(SEEK_STEP_MS); forward.tap(scope) },
                    onPlayPauseClicked = {
                        when (viewModel.buttonState.value) {
                            // The button state names the icon on show, so Play starts playback and
                            // Pause stops it; any other state, such as an ended recording,
                            // restarts from the beginning.
                            ButtonState.Play -> state.play()
                            ButtonState.Pause -> state.pause()
                            else -> state.restartPlayback()
                        }
                    }
                )
                // The first commit's playback speed picker above the seek bar.
                val speedModifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 56.dp)
                // Only one of the two is composed at a time: the open picker, or the button that
                // opens it.
                if (viewModel.showPlayBackSpeed.value) {
                    PlaybackSpeedOption(
                        modifier = speedModifier,
                        currentPlaybackSpeed = viewModel.playbackSpeed,
                        isReverseAnimating = remember { mutableStateOf(false) },
                        isPlayBackAnimationCompleted = remember { mutableStateOf(true) },
                        updateVisibilityState = UpdateShowPlayBackSpeedRef2(viewModel),
                        updatePlayBackSpeed = { SetPlayBackSpeedRef2(viewModel)(it); state.setPlaybackSpeed(it.speed) }
                    )
                } else {
                    // The start padding comes before wrapContentWidth, so the button sits 16 dp
                    // from the left edge at its own width.
                    CustomIconButton(
                        modifier = speedModifier.fillMaxWidth().padding(start = 16.dp).wrapContentWidth(Alignment.Start),
                        onClick = { viewModel.updateShowPlayBackSpeed(true) },
                        content = playbackSpeedIconComposable
                    )
                }
            }
        }
    }

    /** A seek button's taps in a row: its icon turns and the count shows, until a moment after the last tap. */
    private class SeekTaps(private val angle: Float) {
        /**
         * Each seek button has its own instance, remembered for the life of the composition.
         */
        val rotation = Animatable(0f)
        val animating = mutableStateOf(false)
        val count = mutableIntStateOf(0)
        private var job: Job? = null

        /**
         * Each tap raises the count and restarts the timer. For example, three quick taps show 3,
         * and the count returns to 0 about one second (150 + 150 + 700 ms) after the last tap.
         * Cancelling mid-turn leaves the icon where it was, and the new turn starts from there.
         */
        fun tap(scope: CoroutineScope) {
            count.intValue++
            animating.value = true
            job?.cancel()
            job = scope.launch {
                rotation.animateTo(angle, tween(150))
                rotation.animateTo(0f, tween(150))
                delay(700)
                animating.value = false
                count.intValue = 0
            }
        }
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching the receiver. The PiP
     * intents name this package, so they are still delivered.
     */
    private fun registerPipReceiver(state: MediaPlayerState) {
        pipReceiver = PipActionReceiver(state).also {
            ContextCompat.registerReceiver(this, it, IntentFilter(PipActionName), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    /**
     * Both the leave hint and createPipCallback come through here, so a recording that does not
     * allow PiP never enters it.
     */
    private fun enterPip() {
        if (enablePip && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(pipParams(viewModel.buttonState.value))
        }
    }

    /**
     * The PiP window's buttons, sent to PipActionReceiver under the first commit's PiP codes: ten seconds back, play or
     * pause (replay, which restarts the recording, once it has ended), ten seconds on.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun pipParams(buttonState: ButtonState): PictureInPictureParams {
        val icons = playerProperties.customIcons
        // A custom icon counts only when it is a painter icon with a resource id; otherwise the
        // default drawable is used. The code also serves as the request code, so the three
        // PendingIntents stay distinct, and FLAG_UPDATE_CURRENT refreshes their extras.
        fun action(code: Int, icon: RTCPPlayer.PlayerIcon, defaultIcon: Int, title: Int): RemoteAction {
            val intent = Intent(PipActionName).setPackage(packageName).putExtra(PipActionExtraName, code)
            val iconId = (icon as? RTCPPlayer.PlayerIcon.PainterIcon)?.iconId ?: defaultIcon
            return RemoteAction(
                Icon.createWithResource(this, iconId), getString(title), getString(title),
                PendingIntent.getBroadcast(this, code, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }
        // Pause shows the pause button and Ended shows replay; any other state shows play.
        val playPause = when (buttonState) {
            ButtonState.Pause -> action(PIP_PLAY_PAUSE_CODE, icons.pauseIcon, R.drawable.ic_pause, R.string.pause)
            ButtonState.Ended -> action(PIP_CLOSE_CODE, icons.replayIcon, R.drawable.ic_replay, R.string.replay)
            else -> action(PIP_PLAY_PAUSE_CODE, icons.playIcon, R.drawable.ic_play, R.string.play)
        }
        // The buttons are listed back, play/pause, forward, and the PiP window shows them in that
        // order.
        return PictureInPictureParams.Builder().setActions(
            listOf(
                action(PIP_PREVIOUS_CODE, icons.backwardIcon, R.drawable.ic_backward, R.string.fast_backward),
                playPause,
                action(PIP_NEXT_CODE, icons.forwardIcon, R.drawable.ic_forward, R.string.fast_forward)
            )
        ).build()
    }

    /**
     * Called when the user leaves the screen, for example with the home button, which turns the
     * screen into a PiP window when allowed.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPip()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The view model records the mode for the composition to read.
        viewModel.setPip(isInPictureInPictureMode)
    }

    override fun onStop() {
        // The position the player last reported: the player itself may only be read on its own thread.
        playerState?.let { ensureTimeSAPIObserver(it.playbackStatsState.value.currentPosition) }
        super.onStop()
    }

    /**
     * The receiver registered during composition is removed here. The check on current keeps a
     * newer screen's reference from being cleared by an older one.
     */
    override fun onDestroy() {
        pipReceiver?.let { unregisterReceiver(it) }
        pipReceiver = null
        if (current === this) current = null
        super.onDestroy()
    }
}
