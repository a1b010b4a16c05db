/*
 * Plays a shared DASH video inside a single StyledPlayerView instance and follows remote playback
 * commands. prepare works out the source URL, prunes the on-disk video cache, builds an ExoPlayer
 * over a cached OkHttp data source and starts watching audio output devices. After that,
 * handleCommand seeks, plays or pauses for each PlaybackEvent, and reset tears everything down so
 * prepare can build a new player. The current audio output sets the volume, and a Player.Listener
 * retries failed preparation before reporting an error. Ready, retry and error states go to an
 * optional StateCallback, which gets the current state replayed when it is set.
 */
package app.meeting.components

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.audio2.runCatchingLogging
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import app.events.handlers.MeetingHandlerImpl
import app.meeting.api.AnalyticsLogger
import meeting.injection.MeetingInjection
import app.meeting.repository.MeetingController
import app.meeting.usecase.QuestionObserver
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import app.session.model.SignalingConstants.PlaybackEvent
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import meeting.AudioDevice
import meeting.AudioOutputDevice
import meeting.result.MeetingResult
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Obtained through getInstance so that one player built on the application context is shared.
 */
class VideoPlayer : StyledPlayerView {

    private var exoPlayer: ExoPlayer? = null
    /**
     * handleCommand recomputes seekPosition only when the incoming position string differs from
     * this value.
     */
    private var lastPosition: String = "0"
    /**
     * Target position in milliseconds, derived from the command's position in seconds.
     */
    private var seekPosition: Long = 0
    /**
     * Allowed drift in milliseconds for RESUME and UPDATE before playback is forced back to the
     * commanded position.
     */
    private val maxSeekDiff = 3000 // 3 seconds
    /**
     * Preview URL of the current preparation; prepare resets the player when it is given a
     * different non-null value than this.
     */
    private var previewUrl: String? = null
    /**
     * URL that is actually played, and also the source of the cache directory name; it is null
     * until prepare sets it.
     */
    private var sourceUrl: String? = null
    /**
     * Stops prepare from building a second player until reset clears this flag.
     */
    private var isPrepared = false
    private var cache: SimpleCache? = null
    private val context: Context
    private val deviceRepository: MeetingController = MeetingInjection.requireMeetingRepository()
    private var audioObserverJob: Job? = null
    private val scope = MeetingHandlerImpl.instance.coroutineScope
    private var audioOutput : AudioOutputDevice? = null
    private var backgroundColor: Color = Color.Transparent

    /**
     * Together with the flags below, this is replayed to a newly set StateCallback.
     */
    private var hasError: Boolean = false
    private var retryCount: Int = 0
    private val maxRetries = 3
    private var isBuffering: Boolean = false
    private var isReady: Boolean = false

    private val activeCaches = mutableMapOf<String, SimpleCache>()
    private var dbProvider: StandaloneDatabaseProvider? = null

    private fun getCacheDirName(): String = sourceUrl!!.substringBefore('?').replace("/", "")
    private fun getCacheDir(context: Context) = File(context.cacheDir, "video")

    @Synchronized
    fun setBackgroundFromColor(color: Color?) {
        // A null color falls back to backgroundColor, which starts as transparent.
        val effectiveColor = color ?: backgroundColor
        setBackgroundColor(effectiveColor.toArgb())
    }

    fun updateVolume() {
        // Posted to the main dispatcher because the device collector calls this from a coroutine
        // on the Default dispatcher.
        scope.launch(Dispatchers.Main) {
            try {
                // No output device, or a muted one, silences the player; otherwise the player
                // plays at full volume.
                if (audioOutput?.getCategoryValue() == AudioDevice.MUTED || audioOutput == null){
                    exoPlayer?.setVolume(0f)
                }else {
                    exoPlayer?.let {
                        it.setVolume(1f)
                    }
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Called by AudioDeviceCollector for every emitted device list.
     */
    fun setAudioOutput(device : AudioOutputDevice?) {
        audioOutput = device
        updateVolume()
    }

    @Synchronized
    fun handleCommand(position: String, command: PlaybackEvent?) {
        try {
            // A null command is ignored. STOP does a full reset, so later commands do nothing
            // until prepare runs again.
            if (command == null) return
            if (command == PlaybackEvent.STOP) {
                reset()
                return
            }
            // Update seek position unless the given position is "0"
            if (lastPosition != position) seekPosition = position.toDouble().toLong() * 1000
            when (command) {
                // START and PAUSE always seek to the commanded position before acting.
                PlaybackEvent.START -> exoPlayer?.let { player ->
                    player.seekTo(seekPosition)
                    player.play()
                }
                PlaybackEvent.PAUSE -> exoPlayer?.let { player ->
                    player.seekTo(seekPosition)
                    player.pause()
                }

                // Seeks only when drift exceeds maxSeekDiff. At 10000 ms with a target of 12000 ms
                // the difference is 2000, so playback continues unchanged. At 16000 ms the
                // difference is 4000, so the player seeks back. A target of 0 always seeks to the
                // start.
                PlaybackEvent.RESUME, PlaybackEvent.UPDATE -> {
                    exoPlayer?.let { player ->
                        if (seekPosition == 0L) {
                            player.seekTo(seekPosition)
                        } else {
                            val diff = Math.abs(player.getCurrentPosition() - seekPosition)
                            if (diff > maxSeekDiff) player.seekTo(seekPosition)
                        }
                        player.play()
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Cancels device observation, releases the player and its caches, and clears every piece of
     * state. Because previewUrl becomes null, the next prepare will not reset again.
     */
    fun reset() {
        audioObserverJob?.cancel()
        audioObserverJob = null
        // Release failures are logged so that the rest of the state is still cleared.
        runCatchingLogging { releasePlayer() }
        exoPlayer = null
        previewUrl = null
        isPrepared = false
        audioOutput = null
        seekPosition = 0
        cache = null
        sourceUrl = null
        hasError = false
        retryCount = 0
        isBuffering = false
        isReady = false
    }

    /**
     * Does nothing when there is no player, so the caches are only released here while a player
     * exists.
     */
    private fun releasePlayer() {
        exoPlayer?.apply {
            stop()
            release()
            clearCaches()
            activeCaches.clear()
            cache = null
        }
    }
    /**
     * Releases the open SimpleCache and closes its database provider. createDashSource calls this
     * before it opens a new cache on the same directory.
     */
    fun clearCaches() {
        runCatchingLogging { cache?.release() }
        runCatchingLogging { dbProvider?.close() }
        dbProvider = null
        // getCacheDirName throws when sourceUrl is null; runCatchingLogging absorbs that.
        runCatchingLogging { activeCaches.remove(getCacheDirName()) }
    }

    /**
     * Re-prepares the current player, for example after the listener has stopped it on repeated
     * errors.
     */
    fun resumePlayback() {
        exoPlayer?.prepare()
    }

    /**
     * Returns early when the video cache directory is missing or empty. For local or image sources
     * it deletes only this URL's subdirectory. Otherwise it deletes every entry that was last
     * modified more than 40 seconds ago.
     */
    private fun clearOldCache(videoUrl: String, isLocalOrImage: Boolean){
        try {
            val parentDirectory = getCacheDir(context)
            if (parentDirectory.exists()) {
                val files = parentDirectory.listFiles()
                if (!files.isNullOrEmpty()) {
                    // Uses the same name derivation as getCacheDirName, but applies it to the
                    // given URL.
                    val cacheDirName = videoUrl.substringBefore('?').replace("/", "")
                    val videoDirectory = File(parentDirectory, cacheDirName)
                    var filesToDelete = emptyArray<File>()

                    if (isLocalOrImage) {
                        videoDirectory.deleteRecursively()
                        return
                    } else {
                        val currentTimeMillis = System.currentTimeMillis()
                        val timeGap = currentTimeMillis - TimeUnit.MILLISECONDS.convert(
                            40,
                            TimeUnit.SECONDS
                        )
                        // With the time at 100000 ms the cutoff is 60000, so an entry modified at
                        // 59000 is deleted and one modified at 70000 is kept.
                        filesToDelete = files.filter { it.lastModified() <= timeGap }.toTypedArray()
                    }
                    filesToDelete.forEach { it.deleteRecursively() }
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    private val listener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // Counts consecutive errors and is set back to 0 when STATE_READY is reached. The
            // first three errors re-prepare the player; the fourth stops it and reports failure.
            retryCount += 1
            if (retryCount <= maxRetries) {
                stateCallback?.onRetry()
                exoPlayer?.prepare()
            } else {
                hasError = true
                isReady = false
                stateCallback?.onError()
                exoPlayer?.stop()
                logError("PLAYER_ERROR", "Video sharing failed ${error.message}")
            }
        }
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Tracked for every state change, so it also goes back to false when the player leaves
            // buffering.
            isBuffering = playbackState == Player.STATE_BUFFERING
            if (playbackState == Player.STATE_READY) {
                stateCallback?.onReadyChanged(true)
                isReady = true
                hasError = false
                retryCount = 0
                // Reapplies the volume once media is ready.
                updateVolume()
            }
        }
    }

    private var stateCallback: StateCallback? = null

    /**
     * Replays the current state to the new callback. It always sends the ready flag, sends retry
     * while 1 to 3 retries are pending, and sends error after retries are exhausted.
     */
    @Synchronized
    fun setStateCallback(callback: StateCallback) {
        stateCallback = callback
        callback.onReadyChanged(isReady)
        if (retryCount != 0 && retryCount <= maxRetries)
            callback.onRetry()
        if (hasError)
            callback.onError()
    }

    /**
     * Opens a fresh SimpleCache in a subdirectory for this URL, capped at 200 MB with
     * least-recently-used eviction. Both the manifest and the chunks are read through it from an
     * OkHttp client that carries the given headers.
     */
    private fun createDashSource(headers: Map<String, String> = emptyMap()): DashMediaSource? {
        // Releases the previous cache and provider before a new SimpleCache is opened over the
        // same directory.
        clearCaches()
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(209715200L) // 200 MB
        val cacheDir = File(getCacheDir(context), getCacheDirName())
        val databaseProvider = StandaloneDatabaseProvider(context)
        dbProvider = databaseProvider
        cache = SimpleCache(
            cacheDir,
            cacheEvictor,
            databaseProvider
        )
        activeCaches[getCacheDirName()] = cache!!
        if (cache != null) {
            val okHttpDataSourceFactory = OkHttpDataSource.Factory(createOkHttpClient(headers))

            val cacheDataSourceFactory = CacheDataSource.Factory().apply {
                setCache(this@VideoPlayer.cache!!)
                setUpstreamDataSourceFactory(okHttpDataSourceFactory)
            }

            // Loads one segment per request.
            val defaultDataSourceFactory = DefaultDashChunkSource.Factory(cacheDataSourceFactory, 1)
            val mediaSourceFactory = DashMediaSource.Factory(defaultDataSourceFactory,cacheDataSourceFactory)
            return mediaSourceFactory.createMediaSource(MediaItem.fromUri(sourceUrl!!))
        }
        return null
    }
    /**
     * For non-local sources it sends cliMessage as an x-cli-msg header only when the given URL is
     * empty. prepare passes localVideoUrl here, so the header is added for CDN streams.
     */
    fun createMediaSource(previewUrl: String?, isLocalOrImage: Boolean, cliMessage: String): DashMediaSource {
        var sourceFactory: DashMediaSource? = null
        if(!isLocalOrImage){
            val cliMsgInHeader = mutableMapOf<String, String>().apply {
                if (previewUrl.isNullOrEmpty()) {
                    put(/* key = */ "x-cli-msg", /* value = */ cliMessage)
                }
            }
            sourceFactory = createDashSource(cliMsgInHeader)
        }else{
            sourceFactory = createDashSource()
        }
        if (sourceFactory==null) {
            val requestBuilder = DefaultHttpDataSource.Factory()
            val dataSourceFactory = DataSource.Factory {
                createHttpSource(
                    requestBuilder,
                    isLocalOrImage,
                    previewUrl,
                    cliMessage
                )
            }
            val mediaItem = MediaItem.Builder().apply {
                setMimeType("application/dash+xml")
                setUri(sourceUrl!!)
            }.build()
            return DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
        return sourceFactory
    }
    /**
     * Uses 30-second connect and read timeouts. HeaderInterceptor replaces every request's headers
     * with the default, User-Agent and API headers plus the ones passed here.
     */
    fun createOkHttpClient(headers: Map<String, String>?): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            addInterceptor(HeaderInterceptor(headers))
        }.build()
    }
    @Synchronized
    fun prepare(
        previewUrl: String? = null,
        previewCdnUrl: String? = null,
        localVideoUrl: String? = null,
        cliMessage: String,
        isLocalOrImage: Boolean
    ) {
        // Resets only when a previous preview URL exists and differs from the new one. A first
        // call, or a repeat with the same URL, keeps the current player.
        if (this@VideoPlayer.previewUrl != null && this@VideoPlayer.previewUrl != previewUrl) {
            reset()
        }
        if (!isPrepared) {
                // At least one of the CDN and local URLs is required.
                if ((previewCdnUrl.isNullOrEmpty() && localVideoUrl.isNullOrEmpty())) throw Exception(
                    "Both previewUrl & previewCdnUrl are empty or null. At least provide any one of the URLs")
                isPrepared = true
                this@VideoPlayer.previewUrl = previewUrl
                observeAudioDevices()
                sourceUrl = if (!localVideoUrl.isNullOrEmpty()) localVideoUrl else "$previewCdnUrl?cli-msg=${cliMessage}"
                // Prunes old cache entries before createDashSource opens the new cache.
                clearOldCache(sourceUrl!!, isLocalOrImage)
                setUseController(false)
                setShutterBackgroundColor(Color.Transparent.toArgb())
                val player = ExoPlayer.Builder(context).build().apply {
                    this@VideoPlayer.setUseController(false)
                    val mediaSource = createMediaSource(localVideoUrl, isLocalOrImage, cliMessage)
                    setMediaSource(mediaSource)
                    addListener(listener)
                    prepare()
                    // The player loads media but waits for a START or RESUME command before it
                    // plays.
                    setPlayWhenReady(false)
                }
                exoPlayer = player
                setPlayer(player)
        }
    }

    private fun logError(eventName: String, message: String?) {
        AnalyticsLogger.FeatureLogger.logEvent(eventName, message.orEmpty())
    }


    /**
     * Cancels any earlier observation, then subscribes on the Default dispatcher. If the
     * repository returns a failure result, the audio output and volume stay as they are.
     */
    fun observeAudioDevices() {
        audioObserverJob?.cancel()
        audioObserverJob = scope.launch(Dispatchers.Default) {
            QuestionObserver(deviceRepository)
            val devicesResult = deviceRepository.observeAudioOutputDevices()
            if (devicesResult is MeetingResult.Success) {
                val deviceCollector = AudioDeviceCollector(this@VideoPlayer)
                devicesResult.data.collect(deviceCollector)
            }
        }
    }

    companion object {
        const val TAG = "VideoPlayer"
        @Volatile
        private var instance: VideoPlayer? = null
        /**
         * Uses double-checked locking on the volatile field. Once an instance exists, later
         * context and color arguments are ignored.
         */
        fun getInstance(context: Context, backgroundColor: Color? = null): VideoPlayer {
            return instance ?: synchronized(this) {
                instance ?:
                    VideoPlayer(context.applicationContext, backgroundColor)
                        .also { instance = it }
            }
        }

        /**
         * Resets the shared player before dropping it, so the next getInstance builds a new view.
         */
        fun clearInstance(){
            instance?.reset()
            instance = null
        }
        /**
         * Builds the HTTP data source, adding the cli-msg header when needed
         */
        private fun createHttpSource(requestBuilder: DefaultHttpDataSource.Factory, isLocalOrImage: Boolean, previewUrl: String?, cliMessage: String): DataSource {
            val httpRequest = requestBuilder.createDataSource()
            // Sets the header under the same condition that createMediaSource uses for the OkHttp
            // path.
            if (!isLocalOrImage && previewUrl.isNullOrEmpty()) {
                httpRequest.setRequestProperty("x-cli-msg", cliMessage)
            }
            return httpRequest
        }
    }

    constructor(mContext: Context) : super(mContext) {
        context = mContext
    }

    /**
     * Fills the parent layout and applies the background color, falling back to transparent.
     */
    constructor(context: Context, backgroundColor: Color?) : this(context) {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        setBackgroundFromColor(backgroundColor)
    }
    /**
     * Its methods are called from the player listener and replayed by setStateCallback.
     */
    interface StateCallback {
        fun onError()
        fun onRetry()
        fun onReadyChanged(isReady: Boolean)
    }
}
