/*
 * Opens a live stream full screen and lets code outside the screen act on it. The companion's
 * start functions put the stream's details into intent extras under an action key. onCreate reads
 * that action back and builds one of two screens: the external stream screen from the parcelled
 * data, or the joined session's video view from the repository's stream data. It finishes at once
 * when a needed value is missing. The companion keeps the screen on display in a static field so
 * an external stream can be ended from outside, and it passes picture-in-picture changes to one
 * stored listener.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zoho.rtcp_player.ExternalStreamData
import com.zoho.rtcp_player.liveStreaming.data.LiveStreamingRepository
import com.zoho.rtcp_player.liveStreaming.domain.usecases.GetStreamDataUseCase
import com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming.ExternalLiveStreamingScreen
import media.player.ui.rememberMediaPlayerState

/**
 * Hosts a live stream full screen: an external (HLS link) stream or a joined streaming session.
 * Which one is told by the intent's action, one of [Action]'s keys.
 */
class LiveEventActivity : ComponentActivity() {

    /**
     * The keys and fields here are static, so they are shared by every instance and last as long
     * as the process.
     */
    companion object {
        private const val EXTRA_EXTERNAL_STREAM = "live_streaming_external_data"
        private const val EXTRA_TITLE = "live_streaming_title"
        private const val EXTRA_START_TIME = "live_streaming_start_time"
        private const val EXTRA_STREAM_SID = "live_streaming_stream_sid"
        private const val EXTRA_STATELESS_AUTH = "live_streaming_state_less_auth"

        // The screen on display, if any.
        private var current: LiveEventActivity? = null
        /**
         * Only one listener is held; each call to setPipModeChangedListener replaces the previous
         * one.
         */
        private var pipModeChangedListener: ((Boolean) -> Unit)? = null

        // Told by the host when an external stream starts; the screen asks it before entering PiP.
        var isChannelMember: (() -> Boolean)? = null

        /**
         * The callback is stored before the activity starts, so it is already set when the new
         * screen looks for it. FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is
         * not an activity.
         */
        fun startExternalStreaming(context: Context, streamData: ExternalStreamData, callback: (() -> Boolean)?) {
            isChannelMember = callback
            context.startActivity(
                Intent(context, LiveEventActivity::class.java)
                    .setAction(Action.JOIN_EXTERNAL_STREAMING.key)
                    .putExtra(EXTRA_EXTERNAL_STREAM, streamData)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        /**
         * A null startTime is stored as -1, the same default that onCreate reads back, so "not
         * given" and "absent" end up the same. A null statlessAuth or title is put as a null
         * extra.
         */
        fun startJoinStreaming(context: Context, streamSessionId: String, statlessAuth: String?, title: String?, startTime: Long?) {
            context.startActivity(
                Intent(context, LiveEventActivity::class.java)
                    .setAction(Action.JOIN_STREAMING.key)
                    .putExtra(EXTRA_STREAM_SID, streamSessionId)
                    .putExtra(EXTRA_STATELESS_AUTH, statlessAuth)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_START_TIME, startTime ?: -1L)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        // An external stream still on screen is closed before a new player session starts.
        fun endExternalStreamingIfActive(context: Context, appName: String) {
            // This acts only when a screen is on display and it was opened for an external stream;
            // a joined session, or no screen at all, is left alone.
            current?.takeIf { it.intent.action == Action.JOIN_EXTERNAL_STREAMING.key }
                ?.let { performAction(it, Action.END_EXTERNAL_STREAMING) }
        }

        /**
         * Only ENTER_PIP and END_EXTERNAL_STREAMING do anything here; every other action falls
         * through to Unit.
         */
        fun performAction(activity: Activity, action: Action) {
            when (action) {
                // Picture-in-picture exists from Android O, so on older releases ENTER_PIP does
                // nothing.
                Action.ENTER_PIP -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                }
                // finishAndRemoveTask also drops the task that FLAG_ACTIVITY_NEW_TASK opened, so
                // it does not stay in recents.
                Action.END_EXTERNAL_STREAMING -> activity.finishAndRemoveTask()
                else -> Unit
            }
        }

        fun setPipModeChangedListener(listener: (Boolean) -> Unit) {
            pipModeChangedListener = listener
        }

        @JvmStatic
        fun noopAction() = Unit

        @JvmStatic
        fun noopBooleanHandler(enabled: Boolean) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is recorded before any extra is checked, so endExternalStreamingIfActive can
        // find it even if this call finishes early.
        current = this
        if (intent.action == Action.JOIN_EXTERNAL_STREAMING.key) {
            // When the data is missing, the screen closes before any content is set; finish
            // returns Unit, so this also ends onCreate.
            val data = intent.getParcelableExtra<ExternalStreamData>(EXTRA_EXTERNAL_STREAM) ?: return finish()
            setContent {
                ExternalLiveStreamingScreen(
                    joinUrl = Uri.parse(data.joinUri),
                    title = data.title,
                    header = data.headers,
                    elapsed = data.startTime,
                    branding = null
                )
            }
        } else {
            // Without the session id, the screen finishes before asking the repository for
            // anything; the same happens when the repository has no stream data.
            val sid = intent.getStringExtra(EXTRA_STREAM_SID) ?: return finish()
            // The joined session's stream data stays with the repository that the join created.
            val streamData = GetStreamDataUseCase(LiveStreamingRepository.existingInstance()).getStreamData().getValue()
                ?: return finish()
            // This is -1 when the extra was never put, and it is passed on unchanged as
            // sessionTimeout.
            val startTime = intent.getLongExtra(EXTRA_START_TIME, -1L)
            val statelessAuth = intent.getStringExtra(EXTRA_STATELESS_AUTH)
            setContent {
                // The video view receives this flag to set; the screen itself only reads it.
                val streamingEnded = remember { mutableStateOf(false) }
                LiveStreamingVideoView(
                    playerState = rememberMediaPlayerState(),
                    modifier = Modifier.fillMaxSize(),
                    streamingEnded = streamingEnded,
                    isFirstFrameRendered = remember { mutableStateOf(false) },
                    showLoadingState = remember { mutableStateOf(false) },
                    slowNetwork = remember { mutableStateOf(false) },
                    streamingTimer = remember { mutableStateOf(0L) },
                    viewersCount = remember { mutableStateOf(0) },
                    streamData = streamData,
                    sessionTimeout = startTime,
                    sid = sid,
                    statelessIdAuth = statelessAuth,
                )
                // Once the view sets streamingEnded, the next recomposition finishes the activity.
                if (streamingEnded.value) finish()
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The change is passed on only after the framework's own handling, and only if a listener
        // was set.
        pipModeChangedListener?.invoke(isInPictureInPictureMode)
    }

    override fun onDestroy() {
        // The check keeps an older instance being destroyed from clearing a newer screen that has
        // already taken its place.
        if (current === this) current = null
        super.onDestroy()
    }
}
