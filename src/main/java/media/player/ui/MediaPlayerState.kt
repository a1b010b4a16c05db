/*
 * Wraps a MediaPlayerController so that Compose code can read playback as observable State and
 * drive it through plain method calls. The controller gets an inner PlayerListener at
 * construction, and every player event lands there. Each event either writes one of the private
 * mutable states (playback state, buffering, position, video size) or hands its arguments to a
 * callback slot filled by the matching setOn* method. Command methods pass straight to the
 * controller, so state changes only when the controller reports back. resetState rewrites the
 * published values without touching the player.
 */
package media.player.ui

import android.content.Context
import android.net.Uri
import androidx.annotation.FloatRange
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import com.google.android.exoplayer2.PlaybackException
import app.playback.modes.MediaPlayerController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.video.VideoSize
import java.io.IOException
import player.PlaybackState

class MediaPlayerState(context: Context) {

    /**
     * The listener is attached inside apply, before the constructor returns, so even the first
     * controller event reaches PlayerListener. Because PlayerListener is an inner class, it writes
     * the state fields of this same instance.
     */
    val player: MediaPlayerController = MediaPlayerController(context).apply {
        setListener(PlayerListener())
    }

    /**
     * Each callback slot holds at most one function. A later setOn* call replaces the earlier one.
     * While a slot is null, its event only updates whatever state the listener writes for it.
     */
    private var onPlay: (() -> Unit)? = null
    private var onPause: (() -> Unit)? = null
    private var onFrameRendered: (() -> Unit)? = null
    private var onStarted: ((
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) -> Unit)? = null
    private var onCompleted: ((
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) -> Unit)? = null
    private var onCanceled: ((
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) -> Unit)? = null
    private var onLoadError: ((
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        ioException: IOException
    ) -> Unit)? = null
    /**
     * Receives the Exception from the listener's onError as is.
     */
    private var onPlayerError: ((exception: Exception) -> Unit)? = null

    /**
     * Filled from the listener's onTimelineChanged, so i carries the change reason and any carries
     * the manifest.
     */
    private var onTimelineChanged: ((
        timeline: Timeline,
        i: Int,
        any: Any?
    ) -> Unit)? = null

    /**
     * Fed by the listener's onMetadata(Metadata), not by onMediaMetadataChanged.
     */
    private var onId3Metadata: ((
        metadata: Metadata
    ) -> Unit)? = null

    /**
     * Fed by onMediaMetadataChanged, while onMetadataChanged below is fed by
     * onPlaylistMetadataChanged.
     */
    private var onMetadata: ((
        metadata: MediaMetadata
    ) -> Unit)? = null

    private var onMetadataChanged: ((
        metadata: MediaMetadata
    ) -> Unit)? = null

    private var onStreamFormatChanged: ((
        eventTime: EventTime,
        mediaLoadData: MediaLoadData
    ) -> Unit)? = null

    private var onLoadingChanged: ((
        eventTime: EventTime,
        isLoading: Boolean
    ) -> Unit)? = null

    fun setOnPlay(onPlay: () -> Unit) {
        this.onPlay = onPlay
    }

    fun setOnPause(onPause: () -> Unit) {
        this.onPause = onPause
    }

    fun setOnFrameRendered(onFrameRendered: () -> Unit) {
        this.onFrameRendered = onFrameRendered
    }

    fun setOnStarted(onStarted: (
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) -> Unit) {
        this.onStarted = onStarted
    }

    fun setOnCompleted(onCompleted: (
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) -> Unit) {
        this.onCompleted = onCompleted
    }

    fun setOnCanceled(onCanceled: (
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) -> Unit) {
        this.onCanceled = onCanceled
    }

    /**
     * The listener drops the event time and wasCanceled before calling this, so the callback gets
     * only the load info, media data and exception.
     */
    fun setOnLoadError(onError: (
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        ioException: IOException
    ) -> Unit) {
        this.onLoadError = onError
    }

    fun setOnPlayerError(onError: (exception: Exception) -> Unit) {
        this.onPlayerError = onError
    }

    fun setOnTimelineChanged(onChanged: (
        timeline: Timeline,
        i: Int,
        any: Any?
    ) -> Unit) {
        this.onTimelineChanged = onChanged
    }

    fun setOnId3Metadata(metadata: (metadata: Metadata) -> Unit) {
        this.onId3Metadata = metadata
    }

    fun setOnMetadata(metadata: (metadata: MediaMetadata) -> Unit) {
        this.onMetadata = metadata
    }

    fun setOnMetadataChanged(metadata: (metadata: MediaMetadata) -> Unit) {
        this.onMetadataChanged = metadata
    }

    fun setOnStreamFormatChanged(onStreamFormatChanged: (
        eventTime: EventTime,
        mediaLoadData: MediaLoadData
    ) -> Unit) {
        this.onStreamFormatChanged = onStreamFormatChanged
    }

    fun setOnLoadingChanged(onLoadingChange: (
        eventTime: EventTime,
        isLoading: Boolean
    ) -> Unit) {
        this.onLoadingChanged = onLoadingChange
    }

    /**
     * Starts as Stopped and changes only through PlayerListener callbacks or resetState. Callers
     * see the read-only State view, so only this class writes it.
     */
    private val _playbackState = mutableStateOf(value = PlaybackState.Stopped)
    val playbackState: State<PlaybackState> = _playbackState

    /**
     * Set from onBufferingChanged. onIsLoadingChanged goes to its callback and never writes this
     * value.
     */
    private val _isLoading = mutableStateOf(false)
    val isLoadingState: State<Boolean> = _isLoading

    /**
     * Replaced on every progress tick, and reset to the same initial value by resetState. seekBy
     * reads its currentPosition.
     */
    private val _playbackStats = mutableStateOf(value = zeroMetrics)
    val playbackStatsState: State<PlaybackPosition> = _playbackStats

    private val _videoSize = mutableStateOf(value = zeroVideoSize)
    val videoSizeState: State<VideoSize> = _videoSize

    // The player view's bounds in its window, published by MediaPlayer after each layout pass.
    val layoutHolder = mutableStateOf<Rect?>(value = null)

    val _playerError = mutableStateOf<PlaybackException?>(value = null)
    val playerErrorState: State<PlaybackException?>
        get() = _playerError

    /**
     * Passes settingsId as the controller's mediaType, seekToMillis as clipStart and
     * durationMillis as clipEnd. Both times default to 0.
     */
    fun setMediaUri(
        mediaUri: Uri,
        settingsId: Int? = null,
        headers: Map<String, String> = emptyMap(),
        autoPlay: Boolean = true,
        seekToMillis: Long = 0L,
        durationMillis: Long = 0L
    ) {
        player.setMediaItem(
            mediaUri = mediaUri,
            mediaType = settingsId,
            headers = headers,
            autoPlay = autoPlay,
            clipStart = seekToMillis,
            clipEnd = durationMillis
        )
    }

    fun prepare() {
        player.preparePlayer()
    }

    fun play() {
        player.play()
    }

    fun pause() {
        player.pause()
    }

    fun stop() {
        player.stop()
    }

    /**
     * Only the Compose values are reset, and the player keeps running. The next controller event
     * overwrites the value it owns. For example, a progress tick replaces zeroMetrics again.
     */
    fun resetState() {
        _playbackStats.value = zeroMetrics
        _playbackState.value = PlaybackState.Stopped
        _isLoading.value = false
        _videoSize.value = zeroVideoSize
    }

    fun release() {
        player.release()
    }

    fun seekBy(seekMillis: Long) {
        // The offset is relative and not clamped here. For example, 30000 ms plus -10000 gives
        // 20000. A result below zero or past the end is passed on as is. The offset is taken from the
        // position the player last reported (each tick and each seek): the player itself may only be
        // read on its own thread, and a button's tap comes on Main.
        player.seekTo(position = playbackStatsState.value.currentPosition + seekMillis)
    }

    /**
     * Absolute position, passed without clamping, unlike the relative offset used by seekBy.
     */
    fun seekTo(seekToMillis: Long) {
        player.seekTo(position = seekToMillis)
    }

    /**
     * A user's scrub of the seek bar: playing media pauses while the thumb moves and plays on once
     * it is let go. Repeated starts within one scrub (one per slider step) keep the first state.
     */
    private var seeking = false
    /**
     * Read only by onSeekFinished. It is recorded once, at the first start of each scrub.
     */
    private var resumeAfterSeek = false

    /**
     * The guard is needed because pause() makes the controller report onPause, which sets the
     * state to Paused. Without it, a second start call in the same scrub would record
     * resumeAfterSeek as false, and the media would stay paused after release.
     */
    fun onSeekStarted() {
        if (seeking) return
        seeking = true
        resumeAfterSeek = _playbackState.value == PlaybackState.Playing
        if (resumeAfterSeek) pause()
    }

    /**
     * A finish with no matching start does nothing. Media that was already paused when the scrub
     * began stays paused.
     */
    fun onSeekFinished() {
        if (!seeking) return
        seeking = false
        if (resumeAfterSeek) play()
    }

    fun seekToDefaultPosition() {
        player.seekToDefaultPosition()
    }

    fun clear() {
        player.clearMediaItems()
    }

    fun setAudioAttributes(attributes: AudioAttributes) {
        player.setAudioAttributes(attributes = attributes)
    }

    /**
     * Maps true to play() and false to pause(), with no separate play-when-ready flag kept here.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) player.play() else player.pause()
    }

    fun setPlaybackSpeed(playbackSpeed: Float) {
        player.setPlaybackSpeed(playbackSpeed = playbackSpeed)
    }

    fun setAutoPlay(autoPlay: Boolean) {
        player.setAutoPlayEnabled(autoPlay)
    }

    fun setShuffleEnabled(shuffleMode: Boolean) {
        player.setPausedByUser(shuffleMode)
    }

    /**
     * The range annotation is only checked by lint tools, and the value goes to the controller
     * unchanged.
     */
    fun setVolume(@FloatRange(
        from = 0.0,
        to = 1.0
    ) volume: Float) {
        player.setVolume(volume = volume)
    }

    fun setVideoEnabled(releaseSurface: Boolean = false) {
        player.stop(releaseSurface)
    }

    fun releaseSurface() {
        player.unMute()
    }

    fun setMediaUrl(
        baseUrl: String,
        preview: Boolean = true
    ) {
        player.applyBaseUrl(baseUrl = baseUrl, persist = preview)
    }

    fun getCurrentTag(): Any? {
        return player.getCurrentTag()
    }

    fun getCurrentWindowIndex() : Int {
        return player.getCurrentMediaItemIndex()
    }

    fun getCurrentTimeline(): Timeline {
        return player.getCurrentTimeline()
    }

    fun isAutoPlay() : Boolean {
        return player.isAutoPlayEnabled()
    }

    /**
     * Turns controller callbacks into state writes, callback invocations, or both. Play and pause
     * events do both, and several events only write state.
     */
    inner class PlayerListener : MediaPlayerController.PlayerListener {

        override fun onMediaMetadataChanged(metadata: MediaMetadata) {
            onMetadata?.invoke(metadata)
        }

        /**
         * The end of playback is published only as the Ended state, with no callback slot.
         */
        override fun onPlaybackCompleted() {
            _playbackState.value = PlaybackState.Ended
        }

        override fun onLoadStarted(
            eventTime: EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            onStarted?.invoke(eventTime, loadEventInfo, mediaLoadData)
        }

        override fun onMediaItemTransition(
            mediaItem: MediaItem?,
            reason: Int
        ) {

        }

        override fun onError(error: Exception) {
            onPlayerError?.invoke(error)
        }

        override fun onLoadCompleted(
            eventTime: EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            onCompleted?.invoke(eventTime, loadEventInfo, mediaLoadData)
        }

        override fun onIsLoadingChanged(
            eventTime: EventTime,
            isLoading: Boolean
        ) {
            onLoadingChanged?.invoke(eventTime, isLoading)
        }

        override fun onDownstreamFormatChanged(
            eventTime: EventTime,
            mediaLoadData: MediaLoadData
        ) {
            onStreamFormatChanged?.invoke(eventTime, mediaLoadData)
        }

        override fun onLoadCanceled(
            eventTime: EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            onCanceled?.invoke(eventTime, loadEventInfo, mediaLoadData)
        }

        override fun onLoadError(
            eventTime: EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            onLoadError?.invoke(loadEventInfo, mediaLoadData, error)
        }

        override fun onTimelineChanged(
            timeline: Timeline,
            reason: Int,
            manifest: Any?
        ) {
            onTimelineChanged?.invoke(timeline, reason, manifest)
        }

        override fun onIdle() {
            _playbackState.value = PlaybackState.Idle
        }

        /**
         * The state is set before the callback runs, so the callback already reads Playing. The
         * same order holds in onPause with Paused.
         */
        override fun onPlay() {
            _playbackState.value = PlaybackState.Playing
            onPlay?.invoke()
        }

        /**
         * Rebuilds an ExoPlayer VideoSize from the four reported values, so videoSizeState
         * observers receive a new object on each change.
         */
        override fun onVideoSizeChanged(width: Int, height: Int, unAppliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            _videoSize.value = VideoSize(
                width,
                height,
                unAppliedRotationDegrees,
                pixelWidthHeightRatio
            )
        }

        override fun onBufferingChanged(isBuffering: Boolean) {
            _isLoading.value = isBuffering
        }

        override fun onFirstFrameRendered() {
            onFrameRendered?.invoke()
        }

        /**
         * Each tick replaces the whole PlaybackPosition at once, so readers never see fields from
         * two different ticks.
         */
        override fun onProgressUpdate(currentPosition: Long, remainingTime: Long, durationMs: Long, progress: Double) {
            _playbackStats.value = PlaybackPosition(
                currentPosition = currentPosition,
                remainingTime = remainingTime,
                durationMs = durationMs,
                progress = progress
            )
        }

        override fun onReady() {
            _playbackState.value = PlaybackState.Ready
        }

        override fun onMetadata(metadata: Metadata) {
            onId3Metadata?.invoke(metadata)
        }

        override fun onPause() {
            _playbackState.value = PlaybackState.Paused
            onPause?.invoke()
        }

        override fun onStop() {
            _playbackState.value = PlaybackState.Stopped
        }

        override fun onPlaylistMetadataChanged(metadata: MediaMetadata) {
            onMetadataChanged?.invoke(metadata)
        }

    }

}
