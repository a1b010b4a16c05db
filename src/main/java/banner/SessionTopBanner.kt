/*
 * Draws the in-meeting stack of top banners as one centered column that slides vertically. A
 * spring-animated offset, chosen from the toolbar and size flags in MeetingTopBannerState, shifts
 * the whole column. Each banner is shown by its own flag from that state, from MeetingCommonState
 * or from the current layout. Banners stack in code order with 8 dp gaps, and onAction is called
 * only by the whiteboard consent banner.
 */
package banner

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.autojoin.MeetingCommonState
import app.audio2.toPx
import com.zoho.meeting.sdk.android.meeting.presentation.PresentationAction
import session.view.hostNotAvailableBanner
import session.view.noInternetBanner
import session.view.screenShareRequestWaitingBanner
import session.view.screenShareStartedBanner
import session.view.sessionExpireBanner
import session.view.whiteBoardViewOnlyModeBanner
import model.ConnectionState2
import meeting.SessionLayoutType

@Composable
fun InSessionTopBannerV1(
    modifier: Modifier,
    sharedState: MeetingCommonState,
    topBannerState: MeetingTopBannerState,
    currentLayout: SessionLayoutType,
    onAction: (PresentationAction) -> Unit
) {
    val density = LocalDensity.current
    // Offsets are in dp: 68 when the toolbar is visible, 8 when it is hidden, and 12 (8 + 4) when
    // increaseTopBannerSize is set.
    val toolBarVisibilityBumpDp = 68
    val toolBarVisibilityBumpDpLandscape = 8
    val increaseTopBannerSizeFactor = toolBarVisibilityBumpDpLandscape + 4

    val animatedOffset by animateDpAsState(
        targetValue = when {
            // isToolBarVisible is checked first, so with both flags true the target is 68, not 12.
            topBannerState.isToolBarVisible -> toolBarVisibilityBumpDp
            !topBannerState.increaseTopBannerSize -> toolBarVisibilityBumpDpLandscape
            else -> increaseTopBannerSizeFactor
        }.dp,
        animationSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = Dp.VisibilityThreshold),
        label = "In-Session top banner animation"
    )

    Column(
        modifier = modifier.zIndex(5f).padding(start = 8.dp, end = 8.dp).fillMaxWidth().wrapContentHeight()
            .background(Color.Unspecified)
            .graphicsLayer { translationY = animatedOffset.value.toPx(density) },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        if (topBannerState.showWhiteBoardViewOnlyConsent){
            whiteBoardViewOnlyModeBanner {
                // This only forwards the action. Nothing here clears
                // showWhiteBoardViewOnlyConsent.
                onAction(PresentationAction.AcceptWhiteBoardViewOnlyConsent)
            }
        }

        // Presenter not available banner
        if (topBannerState.showPresenterNotAvailableBanner) {
            hostNotAvailableBanner(
                stopSessionIn = topBannerState.logoutTime
            )
        }

        if (topBannerState.showSessionExpireBanner) {
            sessionExpireBanner(topBannerState.expiryTime)
        }

        // Active speaker banner

        if (sharedState.showActiveSpeakerBanner || currentLayout.canShowFloatingButtons()) {
            // The row is also shown when the layout allows floating buttons, even with the banner
            // flag false. The flag and the speaker name go along as they are, and the name is null
            // when activeSpeaker is null.
            activeSpeakerBannerRowCall(topBannerState.sideBarSubItemSize, sharedState.showActiveSpeakerBanner, sharedState.activeSpeaker?.name)
        }


        // Connection in progress
        if (sharedState.isInternetAvailable) {
            // This shows only while online. The no-internet banner at the end covers the offline
            // case, so the two never appear together.
            ConnectionInProgressBannerV1(
                conferenceType = sharedState.conferenceType,
                isSessionOnGoing = sharedState.isSessionOnGoing,
                audioConnectionState = sharedState.audioConnectionState,
                videoConnectionState = sharedState.videoConnectionState,
                dataChannelConnectionState = sharedState.dataChannelConnectionState
            )
        }

        // Only SSRequested shows the waiting banner; other screen-share states add nothing here.
        if (sharedState.selfScreenSharingState == ConnectionState2.SSRequested) {
            screenShareRequestWaitingBanner()
        }

        if (sharedState.showScreenShareStartedBanner) {
            screenShareStartedBanner()
        }

        //Note:Must be added at the bottom of all other banners
        if (!sharedState.isInternetAvailable) {
            noInternetBanner()
        }
    }
}
