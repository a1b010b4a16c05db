/*
 * Plays a recorded video from a URL in a full-screen ExoPlayer view under a title bar, and tears
 * everything down when a local stop broadcast arrives, the user backs out, or the activity is
 * destroyed. onCreate reads the URL, token and topic from the launching intent, builds a player
 * whose HTTP data sources send an OAuth Authorization header plus the account's request headers,
 * and loads the video. A phone-call listener pauses playback during calls and resumes it
 * afterwards only if the call was what paused it. A media session, created in onStart and released
 * in onStop, exposes play and pause while in picture-in-picture. Player callbacks switch controls
 * and the session's active flag by playback state, and each teardown path sends the local
 * closed-player broadcast.
 */
package com.zoho.meeting.view.activity

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Rational
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import account.AccountManager

import androidx.databinding.DataBindingUtil

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.zoho.meeting.AppResources
import com.zoho.meeting.MyApplication
import com.zoho.meeting.view.customviews.ZMStyledPlayerView

import app.binding.PlayerActivityBinding

import app.device.BuildConfig

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource

import kotlin.jvm.internal.Ref

import app.util3.BaseBroadcastReceiver
import app.util3.MeetingConstants

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat

import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem

class PlayerActivity : AppCompatActivity() {
    /**
     * Set by initBinding from the player layout; onCreate calls that before anything reads
     * titleBar, which both syncControlsTranslation and the insets listener move or pad.
     */
    lateinit var binding: PlayerActivityBinding

    /**
     * Registered in onCreate for the close-player action and not exported; any matching broadcast
     * runs the full release path, which also finishes the task.
     */
    private val stopReceiver: BaseBroadcastReceiver = object : BaseBroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onReceive(context: Context, intent: Intent) {
            onStopRequested()
        }
    }

    /**
     * The factory calls this each time the player opens a new HTTP source, so oAuthToken is read
     * at that moment; after onNewIntent replaces the token, later sources send the new one.
     * Authorization is set first and the account headers after, so a header of the same name in
     * the map replaces it.
     */
    private fun createHttpDataSource(
        requestBuilder: DefaultHttpDataSource.Factory,
        headers: Map<String, String>,
    ): DataSource {
        val builder = requestBuilder.createDataSource()
        builder.setRequestProperty("Authorization", "Zoho-oauthtoken $oAuthToken")
        for ((key, value) in headers) {
            builder.setRequestProperty(key, value)
        }
        return builder
    }

    /**
     * Pauses when a call rings or goes off-hook, and on idle resumes only if pausedByCall shows
     * this listener did the pausing. For example, ringing while playing pauses and sets the flag,
     * off-hook then finds the player stopped and keeps the flag, and idle plays again; ringing
     * while already paused clears the flag, so idle leaves the player paused.
     */
    private val callStateListener = object : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(stateVal: Int, incomingNumber: String?) {
            super.onCallStateChanged(stateVal, incomingNumber)
            callState = stateVal

            when (stateVal) {
                TelephonyManager.CALL_STATE_OFFHOOK,
                TelephonyManager.CALL_STATE_RINGING,
                    -> {
                    if (exoPlayer.isPlaying()) {
                        pausedByCall = true
                        exoPlayer.pause()
                        // In picture-in-picture the session goes inactive in both branches, and
                        // idle turns it back on only when playback is resumed.
                        if (isInPictureInPictureMode()) {
                            mediaSession?.setActive(false)
                        }
                    } else {
                        if (stateVal == TelephonyManager.CALL_STATE_RINGING) {
                            pausedByCall = false
                        }
                        if (isInPictureInPictureMode()) {
                            mediaSession?.setActive(false)
                        }
                    }
                }

                TelephonyManager.CALL_STATE_IDLE -> {
                    if (pausedByCall) {
                        pausedByCall = false
                        exoPlayer.play()
                        if (isInPictureInPictureMode()) {
                            mediaSession?.setActive(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the title bar in step with the sliding bottom controls: the controls' translationY, as
     * a fraction of height, moves the title bar up by that fraction of its height plus top
     * padding. With a 60 px bar translated by 30 and a title bar of height 100 and padding 40, the
     * title bar goes to -(30/60)*140 = -70. old keeps the last value, so work happens only when
     * the translation changed.
     */
    private fun syncControlsTranslation(old: Ref.FloatRef, view: View, height: Float) {
        if (old.element != view.translationY) {
            old.element = view.translationY
            binding.titleBar.translationY = -(old.element / height) * (binding.titleBar.height + binding.titleBar.paddingTop)
        }
    }

    /**
     * Latest state reported to callStateListener.
     */
    private var callState: Int = 0
    /**
     * True only while playback is paused because of a call; callStateListener reads it on idle to
     * decide whether to resume.
     */
    private var pausedByCall: Boolean = false
    /**
     * Mirrors isPlaying through onIsPlayingChanged; the ready-state branch turns playback on when
     * it is true, and it starts true so the first load plays.
     */
    private var playWhenReady: Boolean = true

    private lateinit var exoPlayer: ExoPlayer
    private lateinit var exoplayerView: StyledPlayerView
    private lateinit var rootView: ConstraintLayout
    /**
     * Created in onStart and released in onStop, so it is null while the activity is stopped;
     * every use goes through ?.
     */
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    /**
     * Kept so stopListeningForCalls and releasePlayer can unregister the same listener that
     * onCreate registered.
     */
    private var telephonyManager: TelephonyManager? = null

    private fun onPipButtonClick(ignoredView: View) {
        enterPip()
    }

    private fun onStopRequested() {
        releasePlayer()
    }

    /** Unregisters the stop receiver and the call-state listener, stops and releases the player,
     * broadcasts the closed-player action and finishes the task. */
    private fun releasePlayer() {
        // A failure in this block is only printed, and the player teardown below still runs.
        try {
            unregisterReceiver(stopReceiver)
            val tm = telephonyManager
            if (tm != null) {
                // From Android 12 listen is only called with READ_PHONE_STATE granted, the same
                // condition under which onCreate registered the listener.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        @Suppress("DEPRECATION")
                        tm.listen(callStateListener, android.telephony.PhoneStateListener.LISTEN_NONE)
                    }
                } else {
                    @Suppress("DEPRECATION")
                    tm.listen(callStateListener, android.telephony.PhoneStateListener.LISTEN_NONE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MyApplication.setPlayerActive(false)
        // The player is stopped, detached from playerListener and released before the
        // closed-player broadcast goes out and the task is removed.
        exoPlayer.stop()
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
        val hintIntent = Intent(MeetingConstants.ServiceActions.ServiceActionNames.closedRecordingPlayerForListAction)
        LocalBroadcastManager.getInstance(this).sendBroadcast(hintIntent)
        finishAndRemoveTask()
    }

    fun enterPip() {
        // With a known video format the hint is the surface's drawing rect, shifted so it sits
        // centred in the player view. A 1080 by 1920 view with a 1080 by 608 surface gives
        // heightOffset (1920-608)/2 = 656 and widthOffset 0, so the rect becomes top 656, bottom
        // 1264. The aspect ratio set last is 16:9, after the computed one.
        if (exoPlayer.getVideoFormat() != null) {
            val sourceRectHint = Rect()
            exoplayerView.getGlobalVisibleRect(sourceRectHint)
            val videoRect = Rect()
            exoplayerView.getVideoSurfaceView()?.getDrawingRect(videoRect)
            val heightOffset = (exoplayerView.measuredHeight - videoRect.height()) / 2
            val widthOffset = (exoplayerView.measuredWidth - videoRect.width()) / 2
            videoRect.top += heightOffset
            videoRect.left += widthOffset
            videoRect.bottom += heightOffset
            videoRect.right += widthOffset
            val aspectRatio = Rational(videoRect.width(), videoRect.height())
            enterPictureInPictureMode(
                PictureInPictureParams.Builder().setSourceRectHint(videoRect).setAspectRatio(
                    aspectRatio,
                ).setAspectRatio(Rational(16, 9)).build(),
            )
        } else {
            // Before a format is known there is no surface size, so a fixed 16:9 window is
            // requested without a source hint.
            val aspectRatio = Rational(16, 9)
            enterPictureInPictureMode(
                PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build(),
            )
        }
    }

    fun initBinding() {
        binding = DataBindingUtil.setContentView(this, AppResources.LayoutIds.activityPlayer)
    }

    /**
     * Needs exoplayerView and binding already set, so onCreate calls it after finding the views;
     * 120000 ms gives connect and read each a two-minute timeout.
     */
    fun initPlayer() {
        val httpRequestBuilder = DefaultHttpDataSource.Factory()
        httpRequestBuilder.setConnectTimeoutMs(120000)
        httpRequestBuilder.setReadTimeoutMs(120000)

        // With FLAG_SECONDARY every request carries an open-ended Range starting at byte 0.
        if (BuildConfig.FLAG_SECONDARY) {
            httpRequestBuilder.setDefaultRequestProperties(mapOf(Pair("Range", "bytes=0-")))
        }

        // Fetched once here and reused by every data source the factory creates.
        val properties = AccountManager.getRequestHeaders()
        val dataSourceSupplier =
            DataSource.Factory { createHttpDataSource(httpRequestBuilder, properties) }
        val playerBuilder = ExoPlayer.Builder(this)
        playerBuilder.setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceSupplier))
        exoPlayer = playerBuilder.build()

        exoPlayer.addListener(playerListener)
        exoplayerView.setPlayer(exoPlayer)
        exoplayerView.setShowNextButton(false)
        exoplayerView.setShowPreviousButton(false)
        exoplayerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
        exoplayerView.setControllerHideOnTouch(true)
        exoplayerView.setControllerAutoShow(true)
        // Slides the title bar back to its resting position over 250 ms at constant speed.
        binding.titleBar.animate().setInterpolator(LinearInterpolator()).setDuration(
            250L,
        ).translationY(0f)
    }

    private lateinit var videoURL: String
    private lateinit var oAuthToken: String
    private lateinit var topic: String

    /**
     * All three extras must be present; a missing one throws at the !!, which in onCreate stops
     * the activity from starting.
     */
    fun readIntentExtras(intent: Intent) {
        videoURL = intent.getStringExtra("URL")!!
        oAuthToken = intent.getStringExtra("Token")!!
        topic = intent.getStringExtra("topic")!!
    }

    /**
     * setMediaItem replaces any current item, so onNewIntent reuses the same player for a new URL;
     * prepare starts loading, and playback is then turned on by the state handlers in
     * playerListener.
     */
    fun loadVideo() {
        val mediaItem = MediaItem.fromUri(videoURL)
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
    }

    /**
     * Stops the call listener before finishing but leaves player release to onDestroy.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        stopListeningForCalls()
        finishAndRemoveTask()
    }

    private fun stopListeningForCalls() {
        telephonyManager?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    @Suppress("DEPRECATION")
                    it.listen(callStateListener, PhoneStateListener.LISTEN_NONE)
                }
            } else {
                @Suppress("DEPRECATION")
                it.listen(callStateListener, PhoneStateListener.LISTEN_NONE)
            }
        }
    }

    /**
     * Order matters: the binding must exist before the action bar is set, the extras before the
     * title, and the player views before initPlayer wires the player into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApplication.isLogoutPending = true
        initBinding()
        (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).also {
            telephonyManager = it
            // From Android 12 call listening needs READ_PHONE_STATE, so without it no call
            // handling happens at all; earlier versions register unconditionally.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    @Suppress("DEPRECATION")
                    it.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                }
            } else {
                @Suppress("DEPRECATION")
                it.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        }

        setSupportActionBar(binding.titleBar)
        readIntentExtras(intent)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(AppResources.DrawableIds.actionBarIcon)
            setHomeButtonEnabled(true)
            setTitle(topic)
        }
        exoplayerView = requireViewById(AppResources.ViewIds.playerView)
        rootView = requireViewById(AppResources.ViewIds.rootLayout)

        initPlayer()
        loadVideo()

        try {
            val stopFilter = IntentFilter(MeetingConstants.ServiceActions.ServiceActionNames.closeRecordingPlayerAction)
            // On the context, as releasePlayer and onDestroy take it off with unregisterReceiver.
            ContextCompat.registerReceiver(this, stopReceiver, stopFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Keeps the screen on while this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // pad the title bar and the controls by the window insets
        ViewCompat.setOnApplyWindowInsetsListener(
            rootView,
        ) { v: View, win: WindowInsetsCompat ->
            binding.titleBar.setPadding(
                0,
                win.getSystemWindowInsetTop(),
                0,
                0,
            )
            // set bottom padding for controls only
            requireViewById<View>(R.id.exo_bottom_bar).setPadding(
                0,
                0,
                0,
                win.getSystemWindowInsetBottom(),
            )
            // Consuming the insets keeps them from being applied again further down the view tree.
            win.consumeSystemWindowInsets()
        }

        // The picture-in-picture button takes the same path as leaving the app with the home
        // button.
        requireViewById<View>(AppResources.ViewIds.pipButton).setOnClickListener(
            ::onPipButtonClick,
        )

        // Each draw pass checks the bottom bar's translation, so the title bar follows controller
        // show and hide animations; translationDelta is the bar's full height and serves as the
        // divisor in syncControlsTranslation.
        val controls = requireViewById<View>(R.id.exo_bottom_bar)
        var activeTranslationY = Ref.FloatRef()
        activeTranslationY.element = controls.translationY
        val translationDelta = resources.getDimension(R.dimen.exo_styled_bottom_bar_height)
        val vto = controls.viewTreeObserver
        vto.addOnDrawListener {
            syncControlsTranslation(activeTranslationY, controls, translationDelta)
        }
    }

    /**
     * Repeats releasePlayer's teardown when the activity is destroyed without a stop broadcast; a
     * failing unregisterReceiver, as after releasePlayer has already removed the receiver, is
     * caught and printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(stopReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        stopListeningForCalls()
        MyApplication.setPlayerActive(false)
        exoPlayer.stop()
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(MeetingConstants.ServiceActions.ServiceActionNames.closedRecordingPlayerForListAction),
        )
    }

    /**
     * Runs when this activity is reused: new extras replace URL, token and topic, and the same
     * player loads the new video.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readIntentExtras(intent)
        loadVideo()
        supportActionBar?.apply {
            setTitle(topic)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                // Home sends the closed-player broadcast, then onBackPressed, which also stops
                // call listening and finishes the task.
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(
                        Intent(
                            MeetingConstants.ServiceActions.ServiceActionNames.closedRecordingPlayerForListAction,
                        ),
                    )
                onBackPressed()
                finishAndRemoveTask()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()

        // Outside picture-in-picture the video pauses when the activity is paused; inside it,
        // playback keeps going.
        if (isInPictureInPictureMode()) { // playback continues in picture-in-picture mode
        } else {
            exoPlayer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        // A new session on each start connects the player and enables only play, pause and
        // play-pause; onStop releases it.
        mediaSession = MediaSessionCompat(
            this,
            packageName,
            null,
            null,
        )
        mediaSessionConnector = MediaSessionConnector(mediaSession!!)
        mediaSessionConnector?.setEnabledPlaybackActions(
            PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE,
        )
        mediaSessionConnector?.setPlayer(exoPlayer)
        mediaSession?.setActive(true)
    }

    override fun onStop() {
        super.onStop()
        // Pauses even in picture-in-picture, unlike onPause, then detaches the player before
        // releasing the session.
        exoPlayer.pause()
        mediaSessionConnector?.setPlayer(null)
        mediaSession?.release()
        mediaSession = null
        mediaSessionConnector = null
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving with the home button switches to picture-in-picture.
        enterPip()
    }

    private val playerListener: Player.Listener =
        object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // Each listed error code shows its own message, with 2004 and 2005 sharing one
                // that stays on screen longer; any other code shows the generic playback-failed
                // text.
                when (error.errorCode) {
                    2001 -> {
                        Toast.makeText(
                            this@PlayerActivity,
                            getString(AppResources.StringIds.connectionFailedError),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }

                    2002 -> {
                        Toast.makeText(
                            this@PlayerActivity,
                            getString(AppResources.StringIds.connectionTimeoutError),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }

                    2004,
                    2005,
                        -> {
                        Toast.makeText(
                            this@PlayerActivity,
                            getString(AppResources.StringIds.videoUnavailableError),
                            Toast.LENGTH_LONG,
                        ).show()
                    }

                    2006 -> {
                        Toast.makeText(
                            this@PlayerActivity,
                            getString(AppResources.StringIds.noPermissionError),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }

                    else -> {
                        Toast.makeText(
                            this@PlayerActivity,
                            getString(AppResources.StringIds.playbackFailedError),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }

            override fun onRenderedFirstFrame() {
                // Controls and artwork turn on once the first frame renders.
                exoplayerView.setUseController(true)
                exoplayerView.setUseArtwork(true)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // State 2 dims the buttons at the current position, turns the session off in
                    // picture-in-picture, and hides fast-forward and rewind.
                    2 -> {
                        (exoplayerView as ZMStyledPlayerView).setButtonDimmed(
                            true,
                            exoPlayer.getCurrentPosition(),
                        )
                        if (isInPictureInPictureMode) {
                            mediaSession?.setActive(
                                false,
                            )
                        }

                        // At position 0 this turns on play-when-ready, which is how a freshly
                        // loaded video starts.
                        if (exoPlayer.getCurrentPosition() == 0L) {
                            exoPlayer.setPlayWhenReady(true)
                        }

                        exoplayerView.setShowFastForwardButton(false)
                        exoplayerView.setShowRewindButton(false)
                        exoplayerView.setUseController(true)
                        exoplayerView.setUseArtwork(false)
                    }

                    // State 3 undims the buttons; outside picture-in-picture the controller shows
                    // seek buttons and artwork, while inside it the controller is switched off.
                    3 -> {
                        (exoplayerView as ZMStyledPlayerView).setButtonDimmed(
                            false,
                            exoPlayer.getCurrentPosition(),
                        )
                        if (isInPictureInPictureMode()) {
                            mediaSession?.setActive(true)
                        }

                        if (!isInPictureInPictureMode()) {
                            exoplayerView.setShowFastForwardButton(true)
                            exoplayerView.setShowRewindButton(true)
                            exoplayerView.setUseController(true)
                            exoplayerView.setUseArtwork(true)
                        } else {
                            if (isInPictureInPictureMode()) {
                                exoplayerView.setShowFastForwardButton(
                                    true,
                                )
                                exoplayerView.setShowRewindButton(true)
                                exoplayerView.setUseController(false)
                                exoplayerView.setControllerAutoShow(true)
                            }
                        }

                        // Playback resumes only if playWhenReady is still true, meaning it was
                        // last playing.
                        if (playWhenReady) {
                            exoPlayer.setPlayWhenReady(true)
                        }
                    }

                    else -> {
                        (exoplayerView as ZMStyledPlayerView).setButtonDimmed(
                            false,
                            exoPlayer.getCurrentPosition(),
                        )
                        // Any other state undims the buttons, and in picture-in-picture marks the
                        // session active.
                        if (isInPictureInPictureMode()) {
                            mediaSession?.setActive(true)
                        }
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // A pause sets playWhenReady false, so a later return to state 3 does not restart
                // a video the user paused.
                playWhenReady = isPlaying
            }
        }
}
