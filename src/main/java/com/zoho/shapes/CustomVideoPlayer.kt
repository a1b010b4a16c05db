/*
 * Wraps a media3 PlayerView in a LinearLayout and lays its own controller and loading overlay over
 * it, both inflated in init and later found again by tag. A caller hands in an ExoPlayer through
 * setPlayer, setListener or setupControllerView, and only then calls initializeListener, because
 * updateView reads the player's volume and needs the two runnables it creates. The Player.Listener
 * built in setListener turns player events into icon changes, loader visibility, controller hide
 * scheduling and MediaCallback notifications. SeekBarUpdater polls the player every 16 ms to move
 * the seek bar, and ControllerVisibilityUpdater hides the controller after 3 s; both keep
 * re-posting themselves only while player is non-null.
 */
package com.zoho.shapes

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import resources.R
import com.zoho.shapes.util.Constants
import java.util.Objects

class CustomVideoPlayer(context: Context) : LinearLayout(context) {

    private var playerView: PlayerView? = null
    private var player: ExoPlayer? = null
    private var callback: MediaCallback? = null
    private var listener: Player.Listener? = null
    private var seekBarUpdater: SeekBarUpdater? = null
    private var controllerVisibilityUpdater: ControllerVisibilityUpdater? = null
    private var isRemote = false
    private var isSeeking = false

    /**
     * Asks the view's grandparent not to intercept the gesture, and returns false so the view
     * still handles the touch itself (clicks, seek drags).
     */
    private fun disAllowParentTouch(view: View) {
        view.setOnTouchListener { _: View?, _: MotionEvent? ->
            view.parent.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * Turns milliseconds into "- MM:SS" with hours dropped: 125000 gives minutes 2 and seconds 5,
     * so "- 02:05"; 3725000 (62 min 5 s) also gives "- 02:05" because minutes wrap at 60.
     */
    private fun formatDuration(duration: Long): String {
        val seconds = duration / 1000 % 60
        val minutes = duration / (1000 * 60) % 60
        return String.format("- %02d:%02d", minutes, seconds)
    }

    /**
     * Toggles the tagged controller; hiding again after 3000 ms is scheduled only when it is being
     * shown while the player is playing.
     */
    private fun handleController() {
        val controllerView = playerView?.findViewWithTag<View>(Constants.CONTROLLER_TAG)
        if (controllerView != null) {
            if (controllerView.visibility == View.VISIBLE) {
                controllerView.visibility = View.GONE
            } else {
                controllerView.visibility = View.VISIBLE
                if (player != null && player!!.isPlaying) {
                    /* While playing, schedule the controller to hide again */
                    RunnableManager.postRunnableDelayed(
                        controllerView, controllerVisibilityUpdater!!, (3 * 1000).toLong(), true
                    )
                }
            }
        }
    }

    /**
     * The tag lookup keeps the controller from being inflated twice; it is inflated without a
     * parent and added to playerView as a child.
     */
    private fun initializeController() {
        if (playerView != null && playerView!!.findViewWithTag<View>(Constants.CONTROLLER_TAG) == null) {
            val controller = LayoutInflater.from(context)
                .inflate(R.layout.controller, null)
            controller.tag = Constants.CONTROLLER_TAG
            playerView!!.addView(controller)
        }
    }

    /**
     * Hidden unless the player is already buffering; when init calls this the player is still
     * null, so the loader always starts hidden.
     */
    private fun initializeLoader() {
        if (playerView != null && playerView!!.findViewWithTag<View>(Constants.LOADER_TAG) == null) {
            val loader = LayoutInflater.from(context)
                .inflate(R.layout.loader, null)
            loader.tag = Constants.LOADER_TAG
            if (player == null || player!!.playbackState != Player.STATE_BUFFERING) {
                loader.visibility = View.GONE
            }
            playerView!!.addView(loader)
        }
    }

    /**
     * Only an exact volume of 0 shows the muted icon; any other value shows the sound-on icon.
     */
    private fun updateMuteButton(volume: Float) {
        if (volume == 0f) {
            findViewById<ImageView>(R.id.muteButton)!!.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.volume_off_icon
                )
            )
        } else {
            findViewById<ImageView>(R.id.muteButton)!!.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.volume_on_icon)
            )
        }
    }

    /**
     * Used when playback has ended: shows the play button, restarts seek bar polling unless the
     * user is seeking, and keeps the controller visible (true cancels any pending hide).
     */
    private fun updatePauseView() {
        findViewById<View>(R.id.pauseButton)!!.visibility = View.GONE
        findViewById<View>(R.id.playButton)!!.visibility = View.VISIBLE
        if (!isSeeking) {
            findViewById<SeekBar>(R.id.timeBar)!!.postDelayed(seekBarUpdater, 16)
        }
        addOrRemoveControllerVisibilityListener(true)
    }

    /**
     * The ENDED state is checked before playWhenReady, so a finished video shows the play button
     * even while playWhenReady is still true.
     */
    private fun updatePlayPauseIcon(playWhenReady: Boolean) {
        if (player != null && player!!.playbackState == Player.STATE_ENDED) {
            updatePauseView()
        } else if (playWhenReady) {
            /*
             * Video player is in playing state
             * So Show Pause button and hide play button
             */
            findViewById<View>(R.id.playButton)!!.visibility = View.GONE
            findViewById<View>(R.id.pauseButton)!!.visibility = View.VISIBLE
        } else {
            /*
             * Video player is in pause state
             * So Show play button and hide pause button
             */
            findViewById<View>(R.id.playButton)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.pauseButton)!!.visibility = View.GONE
        }
    }

    /**
     * Wires every control once. It needs a non-null player (requireNonNull throws otherwise) and a
     * non-null controllerVisibilityUpdater, which is why initializeListener creates the runnables
     * first.
     */
    private fun updateView() {
        updateMuteButton(Objects.requireNonNull(player?.volume)!!)
        updatePlayPauseIcon(isPlaying())
        val muteButton: View = findViewById<View>(R.id.muteButton)!!
        // Toggles between 0 and 1, so any volume in between is muted on the first tap; the icon
        // follows through onVolumeChanged.
        muteButton.setOnClickListener {
            if (Objects.requireNonNull(player?.volume) == 0f) player?.volume = 1f else player?.volume =
                0f
        }
        disAllowParentTouch(muteButton)
        val duration: TextView = findViewById<TextView>(R.id.remainingTime)!!
        val seekBar: SeekBar = findViewById<SeekBar>(R.id.timeBar)!!
        Objects.requireNonNull(seekBar)
        disAllowParentTouch(seekBar)
        // Captured once here; the pause button and seek bar handlers below use this reference
        // rather than looking it up again.
        val controllerView = playerView!!.findViewWithTag<View>(Constants.CONTROLLER_TAG)
        /*
         * Event fired when playButton get clicked
         * State of video player has to change
         * So video changes to play state, starting over if it has ended
         */
        val playButton: View = findViewById<View>(R.id.playButton)!!
        // Restarts from 0 when playback has ended or the bar sits one step before the end: with
        // contentDuration 10000 and progress 9999, the bar and player are rewound before play
        // resumes.
        playButton.setOnClickListener {
            isSeeking = false
            if (player != null
                && (player!!.playbackState == Player.STATE_ENDED || player!!.contentDuration == (seekBar.progress + 1).toLong())
            ) {
                seekBar.progress = 0
                player?.seekTo(seekBar.progress.toLong())
            }
            player?.playWhenReady = true
        }
        disAllowParentTouch(playButton)
        /*
         * Event fired when pauseButton get clicked
         * State of video player has to change
         * So video changes to Pause State
         * Then remove the listener that we added to hide, while are in play state
         */
        val pauseButton: View = findViewById<View>(R.id.pauseButton)!!
        // isSeeking stays true until play is tapped or a drag ends, so onPlayWhenReadyChanged
        // keeps the controller visible and updatePauseView does not restart polling.
        pauseButton.setOnClickListener {
            isSeeking = true
            RunnableManager.removeRunnable(Objects.requireNonNull(controllerView))
            player?.playWhenReady = false
        }
        disAllowParentTouch(pauseButton)
        // Starts the SeekBarUpdater loop, which re-posts itself every 16 ms.
        seekBar.postDelayed(seekBarUpdater, 16)
        /* When the video is already playing, schedule the controller to hide */
        if (player != null && player!!.isPlaying) {
            RunnableManager.postRunnableDelayed(
                Objects.requireNonNull(controllerView), controllerVisibilityUpdater!!, (3 * 1000).toLong(), true
            )
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    parent.parent.requestDisallowInterceptTouchEvent(true)
                }
                if (player != null) {
                    // Remaining time is contentDuration minus progress, e.g. 90000 − 30000 =
                    // 60000, shown as "- 01:00"; a negative contentDuration (media3 returns
                    // C.TIME_UNSET when unknown) is shown as "- 00:00".
                    val remainingDuration =
                        if (player!!.contentDuration < 0) 0L
                        else player!!.contentDuration - (progress).toLong()
                    duration.text = formatDuration(remainingDuration)
                }
            }

            // Stops polling so the thumb is not pulled back under the finger, and cancels the
            // pending controller hide during the drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                parent.parent.requestDisallowInterceptTouchEvent(true)
                seekBar.removeCallbacks(seekBarUpdater)
                RunnableManager.removeRunnable(Objects.requireNonNull(controllerView))
                isSeeking = true
            }

            // Seeks only when the finger lifts, then restarts polling and clears isSeeking.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (player != null) {
                    val remainingDuration =
                        if (player!!.contentDuration < 0) 0L
                        else player!!.contentDuration - seekBar.progress
                    duration.text = formatDuration(remainingDuration)
                }
                player?.seekTo(seekBar.progress.toLong())
                seekBar.postDelayed(seekBarUpdater, 16)
                isSeeking = false
            }
        })
        // Taps on the video surface toggle the controller, and clicks anywhere else on this layout
        // are forwarded to that surface.
        if (playerView != null && playerView!!.videoSurfaceView != null) {
            playerView!!.videoSurfaceView?.setOnClickListener { handleController() }
            disAllowParentTouch(playerView!!.videoSurfaceView!!)
        }
        setOnClickListener { playerView?.videoSurfaceView?.performClick() }
    }

    /**
     * true, or any remote session, cancels the pending hide and shows the controller; false
     * schedules a hide 3000 ms later.
     */
    fun addOrRemoveControllerVisibilityListener(hide: Boolean) {
        val controllerView =
            playerView?.findViewWithTag<View>(Constants.CONTROLLER_TAG)
        if (controllerView != null) {
            /*
             * For remote playback or when asked, keep the controller visible;
             * otherwise schedule it to hide
             */
            if (isRemote || hide) {
                RunnableManager.removeRunnable(controllerView)
                controllerView.visibility = View.VISIBLE
            } else {
                RunnableManager.postRunnableDelayed(
                    controllerView,
                    controllerVisibilityUpdater!!,
                    3000
                )
            }
        }
    }

    /**
     * Does nothing until setListener has created a listener.
     */
    fun addOrRemovePlayerListener(add: Boolean) {
        if (listener != null) if (add) player?.addListener(listener!!) else player?.removeListener(
            listener!!
        )
    }

    /**
     * Acts on PlayerView's built-in controller, not on the tagged custom overlay.
     */
    fun hideController() {
        playerView?.hideController()
    }

    /**
     * Initializes View and Listeners
     */
    fun initializeListener() {
        seekBarUpdater = SeekBarUpdater()
        controllerVisibilityUpdater = ControllerVisibilityUpdater()
        updateView()
    }

    /**
     * Also true when play was requested but frames are not moving yet, e.g. while buffering with
     * playWhenReady set.
     */
    fun isPlaying(): Boolean {
        return (player?.isPlaying == true || player?.playWhenReady == true)
    }

    /**
     * Brings the loader in line with the player's current buffering state each time the view is
     * attached.
     */
    override fun onAttachedToWindow() {
        if (playerView != null) {
            val loader = playerView!!.findViewWithTag<View>(Constants.LOADER_TAG)
            if (loader != null) {
                if (player != null) {
                    if (player!!.playbackState == Player.STATE_BUFFERING) loader.visibility =
                        View.VISIBLE else loader.visibility = View.GONE
                } else {
                    loader.visibility = View.GONE
                }
            }
        }
        super.onAttachedToWindow()
    }

    /**
     * With callback cleared, the listener skips its callback branches, including the icon and
     * controller updates inside them; the loader still follows playback state.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        callback = null
    }

    /**
     * Hides the view and detaches it from the player
     */
    fun releasePlayer() {
        if (player != null) {
            setVisibility(View.INVISIBLE)
            addOrRemovePlayerListener(false)
            player = null
        }
    }

    /**
     * The mute button and remaining time show only above 400 px width; the expand button uses the
     * compactWidth resource as its threshold.
     */
    fun setDimension(width: Int, height: Int) {
        if (playerView != null && playerView!!.layoutParams != null) {
            playerView!!.layoutParams.width = width
        }
        if (playerView != null && playerView!!.layoutParams != null) {
            playerView!!.layoutParams.height = height
        }
        layoutParams.width = width
        layoutParams.height = height
        findViewById<View>(R.id.muteButton)!!.visibility = if (width > 400) VISIBLE else GONE
        findViewById<View>(R.id.remainingTime)!!.visibility =
            if (width > 400) VISIBLE else GONE
        findViewById<View>(R.id.expandButton)!!.visibility =
            if (width > resources.getInteger(R.integer.compactWidth)) VISIBLE else GONE
        invalidate()
    }

    fun setErrorMessage(errorMessage: String) {
        playerView?.setCustomErrorMessage(errorMessage)
    }

    /**
     * The listener is removed from both the old and the new player so it is never registered
     * twice; its methods read the player field, so they act on whichever player is current.
     */
    fun setListener(exoPlayer: ExoPlayer, mediaCallback: MediaCallback) {
        val oldPlayer = this.player
        this.player = exoPlayer
        this.callback = mediaCallback
        if (listener != null) {
            oldPlayer?.removeListener(listener!!)
            exoPlayer.removeListener(listener!!)
        }
        listener = object : Player.Listener {
            // While buffering, the isPlaying argument is false even if play was requested, so the
            // combined state from isPlaying() is reported instead.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (callback != null) {
                    /*
                     * While buffering, report the combined playing state
                     * instead of the value passed by the player
                     */
                    if (player?.playbackState == Player.STATE_BUFFERING) {
                        callback?.isPlayingCallback(this@CustomVideoPlayer.isPlaying())
                        updatePlayPauseIcon(this@CustomVideoPlayer.isPlaying())
                    } else {
                        callback?.isPlayingCallback(isPlaying)
                        addOrRemoveControllerVisibilityListener(!isPlaying)
                        updatePlayPauseIcon(isPlaying)
                    }
                }
            }

            // The controller stays visible when paused or seeking; a hide is scheduled only if
            // playback is actually running.
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                if (callback != null) {
                    callback?.isPlayingCallback(playWhenReady)
                }
                if (!playWhenReady || isSeeking) {
                    addOrRemoveControllerVisibilityListener(true)
                } else {
                    if (player?.isPlaying == true) {
                        addOrRemoveControllerVisibilityListener(false)
                    }
                }
                updatePlayPauseIcon(playWhenReady)
            }

            // READY with playWhenReady schedules a hide; ENDED reports the player's isPlaying
            // value and lets updatePlayPauseIcon pick the ended view.
            override fun onPlaybackStateChanged(state: Int) {
                if (callback != null) {
                    if (state == Player.STATE_BUFFERING) {
                        callback?.isPlayingCallback(this@CustomVideoPlayer.isPlaying())
                        updatePlayPauseIcon(this@CustomVideoPlayer.isPlaying())
                    } else if (state == Player.STATE_READY && player?.playWhenReady == true) {
                        addOrRemoveControllerVisibilityListener(false)
                    } else if (state == Player.STATE_ENDED) {
                        callback?.isPlayingCallback(player?.isPlaying == true)
                        updatePlayPauseIcon(player?.isPlaying == true)
                    }
                }
                val loaderView = playerView?.findViewWithTag<View>(Constants.LOADER_TAG)
                if (loaderView != null) {
                    if (state == Player.STATE_BUFFERING) loaderView.visibility = View.VISIBLE else loaderView.visibility =
                        View.GONE
                }
            }

            override fun onVolumeChanged(volume: Float) {
                updateMuteButton(volume)
            }
        }
        if (callback != null)
            callback?.isPlayingCallback(player != null && player!!.isMediaPlaying())
        player?.addListener(listener!!)
    }

    /**
     * Unlike setListener, this also attaches the player to playerView for rendering.
     */
    fun setPlayer(exoPlayer: ExoPlayer) {
        this.player = exoPlayer
        playerView?.setPlayer(exoPlayer)
    }

    fun setUseController(useController: Boolean) {
        if (playerView != null) playerView!!.useController = useController
    }

    /**
     * isRemote makes addOrRemoveControllerVisibilityListener keep the controller visible from now
     * on; bringToFront keeps it above the preview added just before.
     */
    fun setupControllerView(exoPlayer: ExoPlayer, preview: ImageView) {
        this.player = exoPlayer
        isRemote = true
        // The preview is added once; a preview already attached to a window or already in a parent
        // is left where it is.
        if (!preview.isAttachedToWindow && preview.parent == null) playerView?.addView(preview)
        val controllerView =
            playerView?.findViewWithTag<View>(Constants.CONTROLLER_TAG)
        controllerView?.bringToFront()
    }

    fun updateMediaCallBack(isPlaying: Boolean) {
        callback?.isPlayingCallback(isPlaying)
    }

    /**
     * Hides the controller and re-posts itself every 3000 ms while a player is set; once
     * releasePlayer nulls the player the loop stops.
     */
    inner class ControllerVisibilityUpdater : Runnable {
        override fun run() {
            /* Hide the controller */
            val controllerView =
                playerView?.findViewWithTag<View>(Constants.CONTROLLER_TAG)
            if (controllerView != null && player != null) {
                controllerView.visibility = View.GONE
                /* Reset again for next Hide process */
                RunnableManager.postRunnableDelayed(controllerView, this, 3 * 1000L)
            }
        }
    }

    /**
     * Copies duration, buffered position and current position into the bar's max, secondary
     * progress and progress, then re-posts itself after 16 ms.
     */
    inner class SeekBarUpdater : Runnable {
        override fun run() {
            if (player != null) {
                val seekBar = findViewById<SeekBar>(R.id.timeBar)!!
                seekBar.max = player!!.duration.toInt()
                seekBar.secondaryProgress = player!!.bufferedPosition.toInt()
                seekBar.progress = player!!.currentPosition.toInt()
                seekBar.postDelayed(this, 16)
            }
        }
    }

    /**
     * The loader is added after the controller, so it is drawn above it; the built-in PlayerView
     * controller is hidden in favour of the custom one.
     */
    init {
        playerView = PlayerView(context)
        playerView?.setBackgroundColor(Color.BLACK)
        initializeController()
        initializeLoader()
        playerView?.hideController()
        addView(playerView)
    }
}
