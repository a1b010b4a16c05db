/*
 * Keeps one process-wide media player with its TextureView, the Compose state the UI reads, and an
 * audio overlay shown while output is muted. getInstance creates the instance lazily, and
 * initializeViews must run before textureView or player become non-null. onAudioStateChanged
 * silences the player and shows the overlay, whose countdown callback can release the player.
 * reset clears the flags and tears down overlay, playback and surface; release does the same, then
 * frees the player and drops the singleton so the next getInstance builds a new one.
 */
package app.meeting.components2

import android.annotation.SuppressLint
import android.content.Context
import android.view.TextureView
import androidx.compose.runtime.mutableStateOf
import app.audio2.AudioBuilder
import app.audio2.runCatchingLogging
import app.events.handlers.MeetingHandlerImpl
import app.meeting.repository.MeetingController
import media.player.ui.MediaPlayerState
import meeting.AudioDevice
import meeting.AudioOutputDevice
import meeting.injection.MeetingInjection

/**
 * The singleton holds a Context, but getInstance passes the application context rather than the
 * caller's.
 */
@SuppressLint("StaticFieldLeak")
class HlsPlayer(private val mContext: Context) {

    private val mediaSession: MeetingController = MeetingInjection.requireMeetingRepository()
    private val scope = MeetingHandlerImpl.instance.coroutineScope

    /**
     * Set once by initializeViews and never cleared, so an instance creates its view and player at
     * most once.
     */
    private var initialized = false
    var textureView : TextureView? = null
    var player: MediaPlayerState? = null
    private var overlay: AudioBuilder? = null

    companion object {
        /**
         * Volatile plus the synchronized re-check in getInstance means concurrent first calls
         * construct only one HlsPlayer.
         */
        @Volatile
        private var instance: HlsPlayer? = null
        private const val TAG = "HlsPlayer"

        fun getInstance(context: Context): HlsPlayer {
            return instance ?: synchronized(this) {
                instance ?: HlsPlayer(context.applicationContext).also { instance = it }
            }
        }

        fun hideControls() {
            // Does nothing when there is no instance or the poster is already hidden.
            if (instance?.showPoster?.value == true) instance?.showPoster?.value = false
        }

        fun release() {
            // reset runs first, pausing, stopping and freeing the surface, before the player
            // itself is released and the singleton cleared.
            instance?.reset()
            instance?.let { hlsPlayer -> runCatchingLogging { hlsPlayer.player?.release() } }
            instance = null
        }

        private fun releaseOverlay(hlsPlayer: HlsPlayer, overlay: AudioBuilder, count: Int) {
            // Any positive count, e.g. 1, releases the player and hides the overlay; zero or a
            // negative count leaves both in place.
            if (count > 0) {
                hlsPlayer.player?.release()
                overlay.hide(hlsPlayer.mContext); hlsPlayer.overlay = null
            }
        }

        private fun releaseSurface(hlsPlayer: HlsPlayer) {
            hlsPlayer.textureView?.surfaceTexture?.release()
        }

        private fun pausePlayer(hlsPlayer: HlsPlayer) {
            hlsPlayer.player?.pause()
        }

        private fun stopPlayer(hlsPlayer: HlsPlayer) {
            hlsPlayer.player?.stop()
        }
    }

    fun onAudioStateChanged(newState: AudioOutputDevice?) {
        // Only the MUTED category acts; a null state or any other category leaves volume and
        // overlay untouched.
        if (newState?.getCategoryValue() == AudioDevice.MUTED) {
            player?.setVolume(0f)
            attachOverlay()
        }
    }

    fun reset(){
        // Cleared values differ from the initialisers: after reset visible is false,
        // controlsHidden true and showPoster false, while a new instance starts with visible true,
        // controlsHidden false and showPoster true.
        visible.value = false
        errorMessage.value = null
        buffering.value = false
        muted.value = false
        paused.value = false
        position.value = 0L
        progress.value = 0
        controlsHidden.value = true
        showPoster.value = false
        overlay?.hide(mContext)
        overlay = null
        // Pause, stop and surface release each get their own runCatchingLogging wrapper, in that
        // order, before the view reference is dropped.
        runCatchingLogging { pausePlayer(this) }
        runCatchingLogging { stopPlayer(this) }
        runCatchingLogging { releaseSurface(this) }
        textureView?.surfaceTextureListener = null
        textureView = null

    }

    /** State flags used by UI */
    val visible = mutableStateOf(true)
    val errorMessage = mutableStateOf<String?>(null)
    val buffering = mutableStateOf(false)
    val muted = mutableStateOf(false)
    val paused = mutableStateOf(false)


    fun initializeViews(){
        if (!initialized) {
            initialized = true
            textureView = TextureView(mContext)
            player = MediaPlayerState(mContext)
        }
    }

    private fun attachOverlay() {
        // A previously shown overlay is hidden first, so only one is ever tracked in the field.
        overlay?.hide(mContext)
        val builder = AudioBuilder(mContext)
        // The callback captures this builder rather than reading the field, so it hides the
        // overlay it was created for.
        builder.onCountdown = { count -> releaseOverlay(this, builder, count) }
        builder.show(mContext)
        overlay = builder
    }

    val position = mutableStateOf(0L)
    val progress = mutableStateOf(0)
    val controlsHidden = mutableStateOf(false)
    val showPoster = mutableStateOf(true)
}
