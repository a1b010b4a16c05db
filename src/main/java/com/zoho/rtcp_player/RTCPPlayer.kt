/*
 * Declares the public entry point of a player library for live streams and recorded sessions,
 * backed by a single shared instance that is built as RTCPPlayerImpl on first request and
 * forgotten by dispose. Live streaming goes through suspending calls to fetch details and to
 * start, join or end a stream, each returning an RTCPPlayerResult, while recordings open through
 * startRecordingPlayer. Visual look is passed as PlayerProperties, combining a theme color with a
 * set of control icons. Stream events are described by the sealed LiveStreamingObserver family.
 */
package com.zoho.rtcp_player

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.zoho.rtcp_player.liveStreaming.domain.entities.LiveStreamingSessionStatus
import com.zoho.rtcp_player.liveStreaming.domain.entities.LiveStreamingVideoViewParams
import com.zoho.rtcp_player.liveStreaming.domain.entities.StreamData
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingCredentials
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingDetails
import com.zoho.rtcp_player.recording.domain.entities.RecordingData
import com.zoho.rtcp_player.recording.domain.entities.WSSRecordingData
import com.zoho.rtcp_player.utils.RTCPPlayerResult
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import java.util.HashMap

abstract class RTCPPlayer {

    companion object {
        /**
         * Volatile makes an instance written by one thread visible to the unlocked read at the
         * start of getInstance on another thread.
         */
        @Volatile
        private var instance: RTCPPlayer? = null

        private val mutex = Mutex()

        // Lazily creates the shared player; creation is guarded by the mutex.
        fun getInstance(): RTCPPlayer {
            // The fast path returns without locking; only while instance is null does the caller's
            // thread block in runBlocking to take the mutex.
            return instance ?: runBlocking {
                mutex.withLock {
                    // The second null check inside the lock means two threads that both saw null
                    // still create only one RTCPPlayerImpl.
                    instance ?: RTCPPlayerImpl().also {
                        instance = it
                    }
                }
            }
        }

        /**
         * Only the reference is cleared, under the same mutex as creation, so the next getInstance
         * builds a fresh RTCPPlayerImpl; nothing else is done to the old instance here.
         */
        fun dispose() = runBlocking { mutex.withLock { instance = null } }
    }

    @Immutable
    data class CustomColor(val themeColor: Color = Color(0xFFFFB923))

    /**
     * Every icon defaults to a drawable bundled with the library, so a caller can replace any one
     * icon by a named argument and keep the rest.
     */
    @Immutable
    data class CustomIcons(
        val playIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_play),
        val pauseIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_pause),
        val replayIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_replay),
        val forwardIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_forward),
        val backwardIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_backward),
        val navigationBack: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_navigation_back),
        val pipIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_pip),
        val rotateIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_rotate),
        val unlockIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_unlock),
        val lockIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_lock),
        val screenShotIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_screenshot),
        val moreOptionIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_more_option),
        val navigationPipIcon: PlayerIcon = PlayerIcon.PainterIcon(R.drawable.ic_navigation_pip),
    )

    @Immutable
    data class PlayerProperties(
        val customColor: CustomColor = CustomColor(),
        val customIcons: CustomIcons = CustomIcons()
    )

    /**
     * An icon is either a drawable resource id or an ImageVector, and a when over this sealed
     * class must handle both cases.
     */
    @Immutable
    sealed class PlayerIcon {
        @Immutable
        data class PainterIcon(@DrawableRes val iconId: Int) : PlayerIcon()

        @Immutable
        data class VectorIcon(val icon: ImageVector) : PlayerIcon()
    }

    abstract suspend fun initialize(context: Context, appName: String)
    abstract suspend fun endLiveStreaming(context: Context): RTCPPlayerResult<Unit>
    abstract suspend fun fetchStreamingDetails(
        activity: Context, appName: String, data: StreamData
    ): RTCPPlayerResult<StreamingDetails>

    abstract suspend fun startLiveStreaming(
        videoId: String,
        streamData: StreamData,
        credentials: StreamingCredentials,
        context: Context
    ): RTCPPlayerResult<Unit>

    /**
     * Unlike the other stream calls this one does not suspend and returns nothing; any outcome
     * reaches the caller only through the optional onResult callback.
     */
    abstract fun joinExternalStreaming(
        context: Context, data: ExternalStreamData, onResult: (() -> Boolean)? = null
    )

    abstract suspend fun joinLiveStreaming(
        context: Context,
        videoId: String,
        streamData: StreamData,
        credentials: StreamingCredentials
    ): RTCPPlayerResult<Unit>

    /**
     * Overload that takes no StreamingCredentials, for callers that do not supply them.
     */
    abstract suspend fun joinLiveStreaming(
        context: Context, videoId: String, streamData: StreamData
    ): RTCPPlayerResult<Unit>

    /** The live stream's clock in milliseconds: the local clock corrected by the server's, once its time is known. */
    abstract fun currentTime(): Long

    /**
     * As a Composable it draws the video within the calling composition and also hands back a
     * result.
     */
    @Composable
    abstract fun LiveStreamingVideoView(
        params: LiveStreamingVideoViewParams
    ): RTCPPlayerResult<Unit>

    @Deprecated("Use startRecordingPlayer(context: Context, appName: String, recordingData: RecordingData) instead")
    abstract suspend fun startWssRecordingPlayer(
        context: Context,
        data: WSSRecordingData,
        properties: PlayerProperties = PlayerProperties(),
        onPositionChanged: (Long) -> Unit = {}
    ): RTCPPlayerResult<Unit>

    /**
     * The policy Triple bundles a flag, an OkHttp Interceptor and a string map; onPositionChanged
     * receives each reported playback position as a Long and ignores it by default.
     */
    abstract suspend fun startRecordingPlayer(
        context: Context,
        appName: String,
        recordingData: RecordingData,
        policy: Triple<Boolean, Interceptor, HashMap<String, String>>,
        properties: PlayerProperties = PlayerProperties(),
        onPositionChanged: (Long) -> Unit = {}
    ): RTCPPlayerResult<Unit>

    sealed class LiveStreamingObserver {
        data class OnErrorOccurred(
            val noInternet: Boolean, val error: Exception
        ) : LiveStreamingObserver()

        data class OnLiveStreamingSessionStatusChanged(
            val state: LiveStreamingSessionStatus,
        ) : LiveStreamingObserver()

        // Sent when the viewer is removed, carrying whether rejoining is restricted and a numeric
        // error code.
        data class OnHandleRemoveViewer(
            val isRejoinRestricted: Boolean,
            val errorCode: Int,
        ) : LiveStreamingObserver()

        data class OnLiveStreamingActiveStateChange(
            val isActive: Boolean
        ) : LiveStreamingObserver()
    }
}
