/*
 * Shows a progress banner with a status message while audio, video or data connections are not
 * reconnected. The first effect derives the banner flag and the video-connected marker from the
 * conference type and video state. The composable then returns early, drawing nothing, if that
 * flag is off and both audio and data are reconnected, or if the caller passes isVisible as false.
 * Otherwise a second effect picks the message from the three states, and the banner is drawn in a
 * picture-in-picture or full-width container.
 */
package banner

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.model.ConferenceType
import com.zoho.meeting.sdk.android.R
import meeting.ReconnectState
import meeting.isReconnected
import meeting.ui.theme.selectedOverlay
import session.view.BaseBanner
import session.view.BasePipBanner
import session.view.progressIndicatorWithString

@Composable
fun ConnectionInProgressBannerV1(
    indicatorSize: Dp = 18.dp,
    fontSize: TextUnit = 15.sp,
    lineHeight: TextUnit = 20.sp,
    conferenceType: ConferenceType,
    isVisible: Boolean,
    isPipMode: Boolean = false,
    audioConnectionState: ReconnectState,
    videoConnectionState: ReconnectState,
    dataConnectionState: ReconnectState,
) {
    // Only the first effect sets this, and it starts false, so the first frame hides the banner
    // until that effect runs.
    var isBannerVisible by remember { mutableStateOf(false) }
    // Audio conferences pin this to false. In video conferences, the first run sets true, a later
    // run with video not reconnected sets null, and the next run sets true again.
    var isVideoConnected by remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(conferenceType, videoConnectionState) {
        var showBanner = false
        if (conferenceType == ConferenceType.AUDIO_CONFERENCE) {
            isVideoConnected = false
        } else {
            val videoConnected = videoConnectionState.isReconnected()
            val currentVideoConnected = isVideoConnected
            if (currentVideoConnected != null) {
                // Once video has reported a state, a drop back to disconnected resets this to null
                // instead of false; the first reported state sets it to true.
                isVideoConnected = if (videoConnected) true else null
            } else {
                isVideoConnected = true
            }
            if (!videoConnected) {
                // For video conferences the banner is forced on whenever video is not reconnected,
                // even if audio and data are fine.
                showBanner = true
            }
        }
        isBannerVisible = showBanner
    }
    var hideBanner = false
    // If the video flag is off, the banner still shows while audio or data is not reconnected.
    if (!isBannerVisible && (audioConnectionState.isReconnected()) && (dataConnectionState.isReconnected())) {
        hideBanner = true
    } else if (!isVisible) {
        hideBanner = true
    }
    if (hideBanner) {
        return
    }
    var messageRes by remember { mutableStateOf(R.string.connecting) }
    // Picks the banner message from which connections are currently reconnecting
    LaunchedEffect(videoConnectionState, audioConnectionState, dataConnectionState) {
        val audioReconnecting = (audioConnectionState == ReconnectState.RECONNECTING)
        val videoReconnecting = (videoConnectionState == ReconnectState.RECONNECTING)
        // Branch order sets priority: for example, audio RECONNECTING with video not RECONNECTING
        // gives reconnecting_audio, while data RECONNECTING gives the generic message whatever the
        // others are.
        val newMessageRes = when {
            (audioReconnecting and videoReconnecting) || (dataConnectionState == ReconnectState.RECONNECTING) -> R.string.reconnecting
            audioReconnecting -> R.string.reconnecting_audio
            videoReconnecting -> R.string.reconnecting_video
            // The two remembered flags are read when this effect launches, and it relaunches only
            // when a connection state changes.
            !isBannerVisible -> R.string.connecting
            // Shows the video message while video connects after its first reported state,
            // otherwise the generic message.
            !((isVideoConnected == true)) -> R.string.connecting
            else -> R.string.connecting_video
        }
        messageRes = newMessageRes
    }
    if (isPipMode) {
        BasePipBanner(backgroundColor = MaterialTheme.colorScheme.selectedOverlay) {
            progressIndicatorWithString(fontSize, indicatorSize, stringResource(messageRes), lineHeight)
        }
    } else {
        BaseBanner(MaterialTheme.colorScheme.selectedOverlay, fillMaxWidth = true) {
            progressIndicatorWithString(fontSize, indicatorSize, stringResource(messageRes), lineHeight)
        }
    }
}
