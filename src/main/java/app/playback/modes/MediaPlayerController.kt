package app.playback.modes

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.view.TextureView
import androidx.annotation.FloatRange
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import java.io.File
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Objects
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import logging.AppLogger

/**
 * A high-level controller class for managing an ExoPlayer instance. This class provides a simplified
 * interface for playing audio and video content, handling caching, view binding, and more.
 */
class MediaPlayerController(
    context: Context,
) {
    private val appContext: Context = context

    internal var player: ExoPlayer? = null
    private var scope: CoroutineScope? = null

    private var mediaUris: MutableList<Uri> = mutableListOf<Uri>()

    private var mediaSources = mutableListOf<MediaSource>()

    private val playerListener = ExoPlayerListener()
    private val analyticsListener = PlaybackEventLogger()

    // Create a separate Looper for this player (important: unique instance per player)
    private val playbackThread =
        HandlerThread("Exo-Thread-${hashCode()}", Process.THREAD_PRIORITY_FOREGROUND).apply {
            start()
        }

    /**
     * The player is built on this looper. Its callbacks and all work dispatched through
     * launchInScope run on this thread.
     */
    private val playbackLooper: Looper = playbackThread.looper

    internal val dispatcher = Handler(playbackLooper).asCoroutineDispatcher("Exo-Handler-${hashCode()}")

    /**
     * This is created on first use, the first time a download index is needed.
     */
    private val lazyBandwidthMeter = lazy { StandaloneDatabaseProvider(appContext) }

    private var videoTextureView: TextureView? = null

    private var listener: PlayerListener? = null

    private var cacheEnabled = true
    private var cacheDir: File? = null
    private var cacheFactory: CacheDataSource.Factory? = null

    private var proxyServer: DownloadManager? = null

    private var autoPlayEnabled = true
    private var pausedByUser: Boolean = false

    private var positionJob: Job? = null

    private var cookieManager: CookieManager? = null
    private var dataSourceFactory: DefaultDataSource.Factory? = null
    private var hlsHeaderInjector: PlaylistParserProvider? = null
    private lateinit var httpDataSourceFactory: DefaultHttpDataSource.Factory

    companion object {}

    init {
        cookieManager =
            CookieManager().apply {
                setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            }
        httpDataSourceFactory =
            DefaultHttpDataSource
                .Factory()
                .setUserAgent(Util.getUserAgent(appContext, "DemoPlayback"))
                .setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
                .setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS)
                .setAllowCrossProtocolRedirects(true)
        // CookieHandler's default is process-wide. Setting it here makes every HttpURLConnection
        // in the app use this manager, which only accepts cookies from the original server.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        // This must be assigned before initCacheAndProxy below, which dereferences it when
        // building the cache factory.
        dataSourceFactory =
            DefaultDataSource.Factory(
                appContext,
                httpDataSourceFactory,
            )

        // Prefetch / Pre-cache video
        initCacheAndProxy()
    }

    /**
     * This returns C.TIME_UNSET when no player exists, as do the other position and duration
     * getters.
     */
    fun getContentPosition(): Long = player?.contentPosition ?: C.TIME_UNSET

    fun getCacheFactory(): CacheDataSource.Factory? = cacheFactory

    fun getCacheDir(): File? = cacheDir

    /**
     * @return the manifest of the current media, or null if there is none
     * @see Player.getCurrentManifest
     */
    fun getCurrentTag(): Any? = player?.currentManifest

    /**
     * Returns the index of the period currently being played.
     *
     * @return The index of the period currently being played.
     * @see Player.getCurrentPeriodIndex
     */
    fun getCurrentMediaItemIndex(): Int = player?.currentPeriodIndex ?: 0

    /**
     * Returns the current playback position in milliseconds.
     */
    fun getPlayerPosition(): Long = player?.currentPosition ?: C.TIME_UNSET

    /** Returns the current [Timeline]. Or the default empty Timeline. */
    fun getCurrentTimeline(): Timeline = player?.currentTimeline ?: Timeline.EMPTY

    /**
     * Returns the lazily created database provider used by the download index.
     */
    fun getBandwidthMeter(): StandaloneDatabaseProvider = lazyBandwidthMeter.value

    /**
     * Returns the duration of the current content window or ad in milliseconds, or [C.TIME_UNSET]
     * if the player is not available.
     */
    fun getPlayerDuration(): Long = player?.duration ?: C.TIME_UNSET

    /**
     * Get current cache state
     *
     * @return the cacheEnabled
     */
    fun isCacheEnabled(): Boolean = cacheEnabled

    fun getListener(): PlayerListener? = listener

    /**
     * Returns true if autoPlay is enabled, otherwise returns false if autoPlay is disabled.
     * If enabled, playback will start immediately when the player is ready.
     * If disabled, calling `restartPlayback()` will allow the player to resume playback.
     */
    fun isAutoPlayEnabled(): Boolean = autoPlayEnabled

    fun getVideoTextureView(): TextureView? = videoTextureView

    /**
     * Returns whether this player has at least 1 audio track.
     */
    fun hasAudioTrack(): Boolean {
        // Tracks are read on the caller's thread. This returns true as soon as any group has audio
        // type.
        checkInitialized()
        player?.currentTracks?.groups?.forEach {
            if (it.type == C.TRACK_TYPE_AUDIO) {
                return true
            }
        }
        return false
    }

    inner class ExoPlayerListener : Player.Listener {
        override fun onMediaItemTransition(
            mediaItem: MediaItem?,
            reason: Int,
        ) {
            // Each new item with artwork triggers a cache download of the artwork URI.
            mediaItem?.let {
                it.mediaMetadata?.artworkUri?.run {
                    loadUri(this)
                }
            }
            launchInScope(Dispatchers.Main) {
                listener?.onMediaItemTransition(mediaItem, reason)
            }
        }

        /**
         * These callbacks arrive on the playback looper. onBufferingChanged is called there
         * directly, while the others are posted to Main.
         */
        override fun onPlaybackStateChanged(state: Int) {
            listener?.onBufferingChanged(state == Player.STATE_BUFFERING)
            when (state) {
                Player.STATE_BUFFERING -> {
                    // Progress updates pause while buffering, idle or after an error, and resume
                    // on STATE_READY.
                    stopPositionUpdates()
                }

                Player.STATE_ENDED -> {
                    // Completion is delivered on the playback dispatcher, not on Main like the
                    // other state callbacks.
                    launchInScope {
                        listener?.onPlaybackCompleted()
                    }
                }

                Player.STATE_IDLE -> {
                    launchInScope(Dispatchers.Main) {
                        listener?.onIdle()
                    }
                    stopPositionUpdates()
                }

                Player.STATE_READY -> {
                    launchInScope(Dispatchers.Main) {
                        listener?.onReady()
                    }
                    startPositionUpdates()
                }
            }
        }

        override fun onTimelineChanged(
            timeline: Timeline,
            reason: Int,
        ) {
            launchInScope(Dispatchers.Main) {
                TimelineChangedAction(this@MediaPlayerController, timeline, reason).run()
            }
        }

        override fun onPlayWhenReadyChanged(
            playWhenReady: Boolean,
            reason: Int,
        ) {
            // While pausedByUser is set, onPause is suppressed, so an explicit user pause does not
            // also report a pause event.
            if (playWhenReady) {
                launchInScope(Dispatchers.Main) {
                    listener?.onPlay()
                }
            } else if (!pausedByUser) {
                launchInScope(Dispatchers.Main) {
                    listener?.onPause()
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // The event value is checked against the player's current state, so a stale change
            // that no longer matches is not forwarded. Playing stops at the end too: that is
            // reported as completed (STATE_ENDED above), not as a pause that would overwrite it.
            if (isPlaying && player?.isPlaying == true) {
                launchInScope(Dispatchers.Main) {
                    listener?.onPlay()
                }
            } else if (!isPlaying && player?.isPlaying == false && player?.playbackState != Player.STATE_ENDED) {
                if (!pausedByUser) {
                    launchInScope(Dispatchers.Main) {
                        listener?.onPause()
                    }
                }
            }
        }

        override fun onMetadata(metadata: Metadata) {
            launchInScope(Dispatchers.Main) {
                listener?.onMetadata(metadata)
            }
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            launchInScope(Dispatchers.Main) {
                listener?.onMediaMetadataChanged(mediaMetadata)
            }
        }

        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
            launchInScope(Dispatchers.Main) {
                listener?.onPlaylistMetadataChanged(mediaMetadata)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            launchInScope(Dispatchers.Main) {
                listener?.onError(error)
            }
            stopPositionUpdates()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            launchInScope(Dispatchers.Main) {
                listener?.onVideoSizeChanged(
                    videoSize.width,
                    videoSize.height,
                    videoSize.unappliedRotationDegrees,
                    videoSize.pixelWidthHeightRatio,
                )
            }
        }

        override fun onRenderedFirstFrame() {
            launchInScope(Dispatchers.Main) {
                listener?.onFirstFrameRendered()
            }
        }
    }

    inner class PlaybackEventLogger : AnalyticsListener {
        override fun onLoadCompleted(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
        ) {
            launchInScope(Dispatchers.Main) {
                listener?.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
            }
        }

        override fun onLoadCanceled(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
        ) {
            launchInScope(Dispatchers.Main) {
                listener?.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData)
            }
        }

        override fun onLoadStarted(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
        ) {
            launchInScope(Dispatchers.Main) {
                listener?.onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
            }
        }

        override fun onLoadError(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean,
        ) {
            launchInScope(Dispatchers.Main) {
                listener?.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
            }
        }

        override fun onIsLoadingChanged(
            eventTime: AnalyticsListener.EventTime,
            isLoading: Boolean,
        ) {
            launchInScope(Dispatchers.Main) {
                listener?.onIsLoadingChanged(eventTime, isLoading)
            }
        }

        override fun onVideoInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?,
        ) {
            // Format.bitrate may be Format.NO_VALUE when unknown, and it is logged as is.
            val bitrateBps = format.bitrate // Bitrate in bits per second
            AppLogger.d(MediaPlayerController, "Current Track Bitrate: $bitrateBps bps (${bitrateBps / 1000} kbps)")
        }

        override fun onDownstreamFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            mediaLoadData: MediaLoadData,
        ) {
            launchInScope(Dispatchers.Main) {
                listener?.onDownstreamFormatChanged(eventTime, mediaLoadData)
            }
        }

        override fun onBandwidthEstimate(
            eventTime: AnalyticsListener.EventTime,
            totalLoadTimeMs: Int,
            totalBytesLoaded: Long,
            bitrateEstimate: Long,
        ) {
            // bitrateEstimate is in bits per second, so 2_500_000 logs as 2500 kbps.
            AppLogger.d(MediaPlayerController, "Estimated bitrate: ${bitrateEstimate / 1000} kbps")
        }
    }

    fun initCacheAndProxy() {
        // Nothing happens until a cache directory is set. At construction cacheDir is still null,
        // so the cache and download manager are only built by a later setCacheEnabled or loadUri
        // after setCacheDir.
        if (cacheEnabled && cacheDir != null) {
            // The cache is created once and shared through MediaCache by every controller that
            // reaches this point.
            if (MediaCache.simpleCache == null) {
                MediaCache.simpleCache = MediaCache.createCache(appContext, cacheDir!!)
            }

            if (cacheFactory == null) {
                cacheFactory =
                    CacheDataSource
                        .Factory()
                        .setCache(MediaCache.simpleCache!!)
                        .setUpstreamDataSourceFactory(dataSourceFactory!!)
            }

            if (proxyServer == null) {
                proxyServer =
                    DownloadManager(
                        appContext,
                        DefaultDownloadIndex(getBandwidthMeter()),
                        DefaultDownloaderFactory(cacheFactory!!, Executors.newCachedThreadPool()),
                    ).apply {
                        // An empty requirement set lets downloads start at once, with no
                        // network-type, charging or idle condition.
                        setRequirements(Requirements(0))
                        setMaxParallelDownloads(10)
                    }
            }
        }
    }

    /**
     * Sets the [MediaItem] to be played in the player, (re)initializes the player and prepares it
     * for playback.
     */
    fun setMediaItem(
        mediaUri: Uri,
        mediaType: Int? = null,
        headers: Map<String, String> = emptyMap(),
        autoPlay: Boolean = true,
        clipStart: Long = 0L,
        clipEnd: Long = Long.MIN_VALUE,
    ) {
        mediaUris.clear()
        mediaUris.add(mediaUri)
        // Request headers are set on the shared HTTP factory before the player and sources are
        // built, so manifest and segment requests carry them.
        httpDataSourceFactory.setDefaultRequestProperties(headers)
        initPlayer(autoPlay)
        preparePlayer(mediaType, clipStart, clipEnd)
    }

    /**
     * Sets the list of [MediaItem] to be played in the player, (re)initializes the player and
     * prepares it for playback.
     */
    fun setMediaItems(
        mediaUris: List<Uri>,
        headers: Map<String, String> = emptyMap(),
        autoPlay: Boolean = true,
    ) {
        // An empty list is rejected before any state changes, so the previous URIs stay in place.
        if (mediaUris.isEmpty()) {
            throw IllegalArgumentException("Media Uris cannot be empty")
        }
        this.mediaUris.clear()
        this.mediaUris.addAll(mediaUris)
        httpDataSourceFactory.setDefaultRequestProperties(headers)
        initPlayer(autoPlay)
        preparePlayer()
    }

    /**
     * Releases any existing ExoPlayer instance and creates a new one on a fresh coroutine scope.
     * This method must be called before any other player operations can be performed.
     * */
    private fun initPlayer(autoPlay: Boolean) {
        val trackSelector = DefaultTrackSelector(appContext, AdaptiveTrackSelection.Factory())

        // Single scope for all player-related work
        scope?.cancel()
        // All player work runs on this single-thread dispatcher, which is tied to the looper
        // passed to setLooper below. ExoPlayer must only be touched from its application looper,
        // so every later call that goes through launchInScope is safe to use the player. Blocks
        // run in FIFO order, so a call made right after initPlayer sees the new player.
        scope = CoroutineScope(dispatcher + SupervisorJob())
        // The old player is released inside the same queued block that builds the new one.
        // Anything queued earlier on the old scope is cancelled just above, so it never runs
        // against the new instance.
        launchInScope {
            player?.release()
            pausedByUser = false
            player =
                ExoPlayer.Builder(
                    appContext,
                    DefaultRenderersFactory(appContext)
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                        .setEnableDecoderFallback(true),
                )
                    .setLooper(playbackLooper)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(DefaultLoadControl.Builder().apply {
                        // bufferForPlayback values of 0 let playback start, or resume after a
                        // rebuffer, as soon as any media is buffered. Loading continues until 31 s
                        // are buffered and restarts below 2 s.
                        setBufferDurationsMs(
                            /* minBufferMs = */ 2000,
                            /* maxBufferMs = */ 31000,
                            /* bufferForPlaybackMs = */ 0,
                            /* bufferForPlaybackAfterRebufferMs = */ 0
                        )
                        // This keeps 30 s of already played media. The true flag retains it from
                        // the previous keyframe, so short backward seeks can be served without
                        // reloading.
                        setBackBuffer(
                            30000,
                            true
                        )
                        setPrioritizeTimeOverSizeThresholds(true)
                    }.build())
                    .build().apply {
                        pauseAtEndOfMediaItems = false
                        setVideoTextureView(this@MediaPlayerController.videoTextureView)
                        setHandleAudioBecomingNoisy(true)
                        playWhenReady = autoPlay
                        addListener(playerListener)
                        addAnalyticsListener(analyticsListener)
                    }
        }
    }

    /**
     * Checks if the player audio muted.
     *
     * @return `true` if the player audio is muted, `false` otherwise.
     */
    fun isMuted(): Boolean {
        // Audio is muted when the volume is zero.
        return player?.volume == 0f
    }

    /** Checks if the player is ready to play the media content.
     *
     * @return `true` if the player is ready to play, `false` otherwise.
     */
    fun isReadyToPlay(): Boolean {
        // Player is ready when in STATE_READY and playWhenReady is true.
        return player?.playbackState == Player.STATE_READY && player?.playWhenReady == true
    }

    /**
     * Mutes the player audio.
     */
    fun mute() {
        launchInScope {
            checkInitialized()
            player?.volume = 0f
        }
    }

    /**
     * Pauses the player playback.
     */
    fun pause() {
        launchInScope {
            checkInitialized()
            player?.playWhenReady = false
        }
    }

    /**
     * Starts or resumes the player playback.
     */
    fun play() {
        launchInScope {
            checkInitialized()
            player?.playWhenReady = true
        }
    }

    /**
     * Prepares the player for playback by setting the [MediaItem].
     *
     * @param mediaType The type of the media content to be played.
     * @param clipStart The start position of the media content in milliseconds.
     * @param clipEnd The end position of the media content in milliseconds.
     */
    fun preparePlayer(
        mediaType: Int? = null,
        clipStart: Long = -1L,
        clipEnd: Long = -1L,
    ) {
        launchInScope {
            checkInitialized()
            if (mediaUris.size == 1) {
                val mediaUri = mediaUris[0]
                // This queues a background download of the item into the cache, alongside normal
                // playback.
                loadUri(mediaUri)
                // Create the appropriate MediaSource based on the mediaType
                var mediaSource: MediaSource = createMediaSource(mediaUri, mediaType)

                // set clipping properties for media source.
                if (clipStart > 0L || clipEnd > 0L) {
                    mediaSource =
                        ClippingMediaSource(
                            mediaSource,
                            (if (clipStart > 0L) clipStart * 1000 else 0L),
                            (if (clipEnd > 0L) (clipEnd * 1000) else Long.MIN_VALUE),
                        )
                }
                player!!.setMediaSource(mediaSource)
            } else {
                // With several URIs, clipping arguments are ignored and every URI shares the same
                // mediaType.
                val mediaSources =
                    mutableListOf<MediaSource>().apply {
                        mediaUris.forEach {
                            this.add(createMediaSource(it, mediaType))
                        }
                    }
                player!!.setMediaSources(mediaSources)
            }

            player!!.prepare()
        }
    }

    /**
     * Releases the player instance, deinitializing it and freeing up resources.
     * Must be called when the player is no longer needed.
     */
    fun release() {
        // This is cleared immediately, before the queued release runs on the playback thread.
        pausedByUser = false
        launchInScope {
            // simpleCache lives in MediaCache, not in this instance. It is released and nulled
            // here so a later initCacheAndProxy creates a new one.
            MediaCache.simpleCache?.release()
            MediaCache.simpleCache = null
            proxyServer?.release()
            // The scope is cancelled from inside one of its own coroutines. No suspension point
            // follows, so the remaining release steps still run to completion.
            scope?.cancel()
            scope = null
            player?.release()
            player = null
            // The playback thread ends once this last block on it has run.
            playbackThread.quitSafely()
        } ?: playbackThread.quitSafely()
    }

    /**
     * Restarts the player playback after it has been stopped or paused, effectively prepare player again.
     */
    fun restartPlayback() {
        // prepare() after an idle or error state reloads the current sources. This flag is cleared
        // so pauses are reported again.
        pausedByUser = false
        launchInScope {
            player?.prepare()
        }
    }

    /**
     * Seeks to a specific position in the media content.
     *
     * @param position The position to seek to, in milliseconds.
     */
    fun seekTo(position: Long) {
        launchInScope {
            checkInitialized()
            if (player!!.isCurrentMediaItemSeekable) {
                // The position is limited to the range from 0 to the current duration (or only to
                // at least 0 while the duration is unknown) before it is reported and applied.
                val finalPosition: Long =
                    if (getPlayerDuration() < 0) position.coerceAtLeast(0) else position.coerceIn(0, getPlayerDuration())
                // The progress callback is invoked directly on the playback thread, ahead of the
                // seek itself.
                listener?.onProgressUpdate(
                    finalPosition,
                    getContentPosition(),
                    getPlayerDuration(),
                    finalPosition.toDouble() / getPlayerDuration() * 100,
                )
                player!!.seekTo(player!!.currentMediaItemIndex, finalPosition)
            }
        }
    }

    /**
     * Seeks to the default position of the current item: the live edge of a live stream.
     */
    fun seekToDefaultPosition() {
        launchInScope {
            checkInitialized()
            player!!.seekToDefaultPosition()
        }
    }

    /**
     * Clears the currently set [MediaItem].
     */
    fun clearMediaItems() {
        // This runs on the playback dispatcher and throws there if no player has been created yet.
        launchInScope {
            checkInitialized()
            player!!.clearMediaItems()
        }
    }

    /**
     * Sets the player audio attributes. Audio focus is handled for media and game usages.
     *
     * @param attributes The audio attributes to be set.
     */
    fun setAudioAttributes(
        attributes: AudioAttributes,
    ) {
        launchInScope {
            checkInitialized()
            // Audio focus is handled only for media or game usage. Other usages play without
            // requesting focus.
            player!!.setAudioAttributes(attributes, attributes.usage == C.USAGE_MEDIA || attributes.usage == C.USAGE_GAME)
        }
    }

    /**
     * Sets a custom cache factory for media data source caching.
     *
     * @param cacheFactory The CacheDataSourceFactory instance to use, or null to disable custom caching
     */
    fun setCacheFactory(cacheFactory: CacheDataSource.Factory?) {
        this.cacheFactory = cacheFactory
    }

    /**
     * Sets a custom cache directory for media data source caching.
     * A simple cache will be initialized internally.
     *
     * @param cacheDir The custom cache directory, or null if you are using custom cache factory.
     * You can use `getCacheDir()` method to get player's internal media cache directory.
     */
    fun setCacheDir(cacheDir: File?) {
        this.cacheDir = cacheDir
    }

    /**
     * Set the player cache enabled status
     */
    fun setCacheEnabled(enabled: Boolean) {
        // Enabling re-runs cache setup, which still needs a cache directory. Disabling stops new
        // loadUri downloads, but a cache factory that was already built stays in use.
        this.cacheEnabled = enabled
        this.initCacheAndProxy()
    }

    /**
     * Sets whether the ExoPlayer should handle audio becoming noisy to automatically pause playback.
     *
     * @param handleAudioNoisy Whether audio becoming noisy is handled.
     */
    fun setHandleAudioBecomingNoisy(handleAudioNoisy: Boolean) {
        launchInScope {
            checkInitialized()
            player!!.setHandleAudioBecomingNoisy(handleAudioNoisy)
        }
    }

    /**
     * Sets listener to perform player state changes.
     *
     * @param value
     */
    fun setListener(value: PlayerListener?) {
        listener = value
    }

    /**
     * Sets the playback speed to the specified value.
     *
     * @param playbackSpeed The playback speed to be set.
     *
     * @throws IllegalArgumentException if [playbackSpeed] is less than or equal to zero.
     */
    fun setPlaybackSpeed(playbackSpeed: Float) {
        launchInScope {
            checkInitialized()
            // Speed must be positive. The check runs inside the launched block, so a bad value
            // fails there and not in the caller.
            require(playbackSpeed > 0f) { "Playback speed must be greater than 0." }
            player?.setPlaybackSpeed(playbackSpeed)
        }
    }

    /**
     * Enable/Disable auto play immediately when the player is ready.
     *
     * If you disable the auto play, to start playback you must invoke
     * `restartPlayback()` method.
     */
    fun setAutoPlayEnabled(autoPlayEnabled: Boolean) {
        // This only stores the flag. initPlayer takes autoPlay from setMediaItem or setMediaItems,
        // not from this value.
        this.autoPlayEnabled = autoPlayEnabled
    }

    /** Sets whether playback has been paused by the user and updates playWhenReady accordingly.
     *
     * @param isPlayedByUser The flag to set.
     */
    fun setPausedByUser(isPlayedByUser: Boolean) {
        // This runs on the playback dispatcher. Passing true sets playWhenReady to false, and
        // passing false resumes.
        launchInScope {
            checkInitialized()
            pausedByUser = isPlayedByUser
            player!!.playWhenReady = !isPlayedByUser
        }
    }

    /**
     * Set the clipping position for the media content.
     *
     * @param clipStart The start position of the media content in milliseconds.
     * @param clipEnd The end position of the media content in milliseconds.
     */
    fun setClippingPositions(
        clipStart: Long,
        clipEnd: Long,
    ) {
        // Clipping applies only to a single-item playlist. Calling this re-prepares the current
        // URI with the new clip bounds and an inferred type.
        check(mediaUris.size == 1) { "Clipping positions not supported when there are more than 1 items in playlist." }
        preparePlayer(null, clipStart, clipEnd)
    }

    /**
     * Sets the video texture view used by the player to render video content.
     *
     * @param videoTextureView The TextureView instance to use for video rendering.
     */
    fun setVideoTextureView(videoTextureView: TextureView?) {
        // The view is stored so a player created later by initPlayer also receives it.
        this.videoTextureView = videoTextureView
        launchInScope {
            player?.setVideoTextureView(videoTextureView)
        }
    }

    fun setVolume(
        @FloatRange(
            from = 0.0,
            to = 1.0,
        ) volume: Float,
    ) {
        launchInScope {
            checkInitialized()
            player?.volume = volume
        }
    }

    fun loadUri(
        uri: Uri,
        additionalHeaders: Map<String, String>? = null,
        callback: DownloadManager.Listener? = null
    ) {
        if (cacheEnabled) {
            initCacheAndProxy()
            // Add or override default request headers
            if (additionalHeaders != null) {
                // This changes headers on the shared HTTP factory, so it affects every later
                // request, not only this download.
                httpDataSourceFactory.setDefaultRequestProperties(additionalHeaders)
            }

            // Register download listener
            if (callback != null) {
                proxyServer?.addListener(callback)
            }
            // The URI string is the download id, so loading the same URI again updates the
            // existing download instead of adding a second one. Stop reason 0 means the download
            // is not held back. When the cache is disabled or not yet built, nothing is
            // downloaded.
            proxyServer?.addDownload(
                DownloadRequest
                    .Builder(
                        uri.toString(), // Unique identifier
                        uri, // Media URL
                    ).build(),
                0,
            )
        }
    }

    /**
     * Creates the appropriate [MediaSource] based on the [mediaType].
     *
     * @param mediaUri The URI of the media content.
     * @param mediaType The type of the media content, or null to infer it from the URI.
     * @return The [MediaSource] instance.
     */
    private fun createMediaSource(
        mediaUri: Uri,
        mediaType: Int? = null,
    ): MediaSource {
        // An explicit mediaType overrides inference from the URI. Types other than DASH,
        // SmoothStreaming, HLS and OTHER throw.
        val type = mediaType ?: Util.inferContentType(mediaUri)
        return when (type) {
            C.CONTENT_TYPE_DASH -> {
                hlsHeaderInjector = null
                // Chunk loads read through the cache factory when one exists. The manifest is
                // loaded through the uncached dataSourceFactory.
                DashMediaSource
                    .Factory(
                        DefaultDashChunkSource.Factory(
                            /* dataSourceFactory = */ cacheFactory ?: dataSourceFactory!!,
                            /* maxSegmentsPerLoad = */
                            1,
                        ),
                        dataSourceFactory,
                    ).createMediaSource(
                        MediaItem
                            .Builder()
                            .apply {
                                setUri(mediaUri)
                                setMimeType(MimeTypes.APPLICATION_MPD)
                            }.build(),
                    )
            }

            C.CONTENT_TYPE_SS -> {
                hlsHeaderInjector = null
                SsMediaSource
                    .Factory(
                        DefaultSsChunkSource.Factory(
                            cacheFactory ?: dataSourceFactory!!,
                        ),
                        dataSourceFactory,
                    ).createMediaSource(
                        MediaItem
                            .Builder()
                            .apply {
                                setUri(mediaUri)
                                setMimeType(MimeTypes.APPLICATION_SS)
                            }.build(),
                    )
            }

            C.CONTENT_TYPE_HLS -> {
                // The injector is replaced on each HLS source and cleared for other types. It
                // always reflects the most recently created source, and applyBaseUrl only works
                // when that source was HLS.
                hlsHeaderInjector = PlaylistParserProvider()
                HlsMediaSource
                    .Factory(
                        cacheFactory ?: dataSourceFactory!!,
                    ).setAllowChunklessPreparation(true)
                    .setPlaylistParserFactory(hlsHeaderInjector!!)
                    .createMediaSource(
                        MediaItem
                            .Builder()
                            .apply {
                                setUri(mediaUri)
                                setMimeType(MimeTypes.APPLICATION_M3U8)
                            }.build(),
                    )
            }

            C.CONTENT_TYPE_OTHER -> {
                hlsHeaderInjector = null
                ProgressiveMediaSource.Factory(
                    cacheFactory ?: dataSourceFactory!!,
                    DefaultExtractorsFactory().apply {
                        // This allows seeking in progressive streams without a seek index by
                        // assuming a constant bitrate.
                        setConstantBitrateSeekingEnabled(true)
                    },
                ).createMediaSource(
                    MediaItem.fromUri(mediaUri),
                )
            }

            else -> {
                throw IllegalArgumentException("Unsupported media type: $type")
            }
        }
    }

    /**
     * Start of UI update for current playing position, buffered position, duration of media, etc.
     *
     * @param force Flag to forcefully recreation of cancel job. Useful to update the buffered position on some reason.
     */
    private fun startPositionUpdates(force: Boolean = false) {

        // Only start if not already running or if forcing refresh
        if (positionJob != null && !force) return

        // Cancel previous if forcing refresh
        if (force) positionJob?.cancel()
        // Create new update job and store reference
        positionJob =
            scope?.launch {
                while (isActive) {
                    if (isReadyToPlay()) {
                        // The percentage is position over duration times 100. For example, 15_000
                        // ms of 60_000 ms gives 25.0.
                        listener?.onProgressUpdate(
                            getPlayerPosition(),
                            getContentPosition(),
                            getPlayerDuration(),
                            getPlayerPosition().toDouble() / getPlayerDuration() * 100,
                        )
                        // While ready, this gives about 20 progress callbacks per second. The
                        // callback runs on the playback thread, not Main.
                        delay(50)
                    } else {
                        // Let other work on the dispatcher run before checking again
                        yield()
                    }
                }
            }
    }

    /**
     * Checks whether the ExoPlayer instance has been initialized and throws an exception if it hasn't.
     *
     * @throws IllegalStateException If the player has not been initialized.
     */
    private fun checkInitialized() {
        if (player == null) {
            throw IllegalStateException(
                "Player must be initialized before performing this operation. Call MediaPlayerController.initMedia() to init player.",
            )
        }
    }

    fun stop(resetPosition: Boolean = false) {
        launchInScope {
            checkInitialized()
            player?.playWhenReady = false
            player?.stop()
            // After stop, this moves back to the default position only when asked. onStop is
            // posted to Main once the player has stopped.
            if (resetPosition) {
                player?.seekToDefaultPosition()
            }
            withContext(Dispatchers.Main) {
                listener?.onStop()
            }
        }
    }

    /**
     * This returns null and drops the block when there is no scope. That is the case before the
     * first setMediaItem/setMediaItems and after release(). Calls made then are silently ignored,
     * not queued.
     */
    private fun launchInScope(
        context: CoroutineDispatcher = dispatcher,
        block: suspend CoroutineScope.() -> Unit,
    ): Job? = scope?.launch(context = context, block = block)

    /**
     * Stops updating UI state in position job.
     */
    internal fun stopPositionUpdates() {
        // This is cleared to null so the next STATE_READY can start a fresh loop.
        positionJob?.cancel()
        positionJob = null
    }

    /**
     * Unmutes the player audio.
     */
    fun unMute() {
        launchInScope {
            checkInitialized()
            try {
                // The volume is restored to full.
                player?.volume = 1f
            } catch (e: Exception) {
                Objects.toString(e.cause)
            }
        }
    }

    /**
     * Returns the buffered position in milliseconds, or [C.TIME_UNSET] if there is no player.
     *
     * @return The buffered position in milliseconds, or TIME_UNSET.
     */
    fun getBufferedPosition(): Long = player?.bufferedPosition ?: C.TIME_UNSET

    /**
     * Sets a base URL override for HLS media playback.
     *
     * @param baseUrl The base URL to override
     * @param persist If true, the override is persistent until cleared; if false, one-time use
     */
    fun applyBaseUrl(baseUrl: String, persist: Boolean = true) {
        checkInitialized()
        hlsHeaderInjector.apply {
            // This throws IllegalArgumentException when the last prepared source was not HLS.
            require(this != null)
            this?.updateSource(baseUrl, persist)
        }
    }

    /**
     * Interface definition for callbacks to be notified of player messages and changes.
     *
     * Implement this interface to receive updates about player state, playback position,
     * media metadata, and various other player events.
     */
    interface PlayerListener {

        /**
         * Called when playback starts or resumes.
         */
        fun onPlay()
        {

        }

        /**
         * Called when a seek of the current item begins.
         */
        fun onSeekStarted()
        {

        }
        /**
         * Called when player playback completed.
         */
        fun onPlaybackCompleted()
        {

        }

        /**
         * Indicates whether the player is buffering or not.
         *
         * @param isBuffering True if the player is currently buffering, false otherwise
         */
        fun onBufferingChanged(isBuffering: Boolean)
        {

        }

        /**
         * Called when the first video frame has been rendered in the player view,
         * indicating that actual media playback has started.
         */
        fun onFirstFrameRendered()
        {

        }

        /**
         * Notifies when media files are starting to load for any reason.
         *
         * @see PlaybackEventLogger.onLoadStarted
         */
        fun onLoadStarted(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
        )
        {

        }

        /**
         * Notifies when media files are cancelled loading for any reason.
         *
         * @see PlaybackEventLogger.onLoadCanceled
         */
        fun onLoadCanceled(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
        )
        {

        }

        /**
         * Notifies when there is change of loading state
         *
         * @see PlaybackEventLogger.onIsLoadingChanged
         */
        fun onIsLoadingChanged(
            eventTime: AnalyticsListener.EventTime,
            isLoading: Boolean,
        )
        {

        }

        /**
         * Notifies when media files completed loading for any reason.
         *
         * @see PlaybackEventLogger.onLoadCompleted
         */
        fun onLoadCompleted(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
        ) { }

        /**
         * Notifies when media file loading failed for any reason.
         *
         * @see PlaybackEventLogger.onLoadError
         */
        fun onLoadError(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean,
        )
        {

        }

        /**
         * Notifies when the downstream format changes.
         *
         * @see PlaybackEventLogger.onDownstreamFormatChanged
         */
        fun onDownstreamFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            mediaLoadData: MediaLoadData,
        )
        {

        }

        /**
         * Notifies when a new media item is loaded for playback, such as when switching between tracks
         * or when a playlist advances to the next item.
         *
         * @param mediaItem The new media item being played, or null if the media item was removed
         * @param reason The reason for the media item transition
         */
        fun onMediaItemTransition(
            mediaItem: MediaItem?,
            reason: Int,
        )
        {

        }

        /**
         * Called when the player becomes ready.
         */
        fun onReady()
        {

        }

        /**
         * Called when the player becomes idle.
         */
        fun onIdle()
        {

        }

        /**
         * Not called while the pause was marked as user-initiated through setPausedByUser.
         */
        fun onPause()
        {

        }

        /**
         * Called after the player has been stopped.
         */
        fun onStop()
        {

        }

        /**
         * Called when the playing position and/or buffered position get updated.
         * To retrieve the position use `getPlayerPosition`.
         */
        fun onProgressUpdate(
            position: Long,
            contentPosition: Long,
            duration: Long,
            percentage: Double,
        )
        {

        }

        /**
         * These values are passed through unchanged from VideoSize, including rotation not yet
         * applied to frames.
         */
        fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float)
        {

        }

        /**
         * Notifies when timeline updates for player
         */
        fun onTimelineChanged(
            timeline: Timeline,
            reason: Int,
            manifest: Any?
        )
        {

        }

        /**
         * Called on Main after a PlaybackException. Progress updates have already been stopped by
         * then.
         */
        fun onError(error: Exception)
        {

        }

        fun onMetadata(metadata: Metadata)
        {

        }

        fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)
        {

        }

        fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)
        {

        }
    }
}
