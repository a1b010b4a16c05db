/*
 * Stacks the in-session bottom banners in a column: live captions first, then the joined banner,
 * then the left banner, with 8dp between them. All inputs come from a MeetingBottomBannerState.
 * The column is lifted by a spring-animated offset that depends on whether the toolbar is visible.
 * It lifts higher while the toolbar shows, so the banners stay clear of it.
 */
package bottombanner

import android.content.res.Configuration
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.audio2.dpToPx
import session.view.JoinLeaveMode
import session.view.liveCaptionBanner
import meeting.SessionLayoutType

@Composable
fun InSessionBottomBannerV1(
    bottomBannerState: MeetingBottomBannerState,
    modifier: Modifier = Modifier,
    currentLayout: SessionLayoutType
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // The target offset is 92dp with the toolbar visible and 34dp without it. The spring makes the
    // banners slide between the two heights when visibility changes instead of jumping.
    val animatedOffset by animateDpAsState(
        targetValue = if (bottomBannerState.isToolBarVisible) 92.dp else 34.dp,
        animationSpec =
            spring(
                stiffness = Spring.StiffnessMediumLow,
                visibilityThreshold = Dp.VisibilityThreshold
            ),
        label = "In-Session Bottom Banner animation"
    )
    // zIndex(1f) draws the column over siblings with a lower z-index. Because the offset is
    // applied in graphicsLayer, it moves only the drawn output and leaves layout untouched. The
    // animated Dp is turned into pixels with the current density, and the negative sign moves the
    // column upward.
    Column(
        modifier = modifier
            .zIndex(1f)
            .padding(start = 8.dp, end = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent)
            .graphicsLayer {
                // Moves the banner up by the animated offset
                translationY = -dpToPx(animatedOffset, density)
            },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Captions appear only when the text is non-empty and either the layout places captions at
        // the bottom or the device is in landscape.
        if (bottomBannerState.liveCaptionData.isNotEmpty() &&
            (currentLayout.showCaptionAtBottom() || (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    ))
        ) {
            liveCaptionBanner(liveCaptionData = bottomBannerState.liveCaptionData)
        }
        // One flag gates both member banners. Joined and left banners can show together, with
        // joined above left.
        if (bottomBannerState.isAttendeeEntryExitNotificationEnabled) {
            if (bottomBannerState.recentlyJoinedMembersList.isNotEmpty()) {
                JoinOrLeftInfoBannerV1(state = JoinLeaveMode.JOIN,
                    dataList = bottomBannerState.recentlyJoinedMembersList)
            }
            if (bottomBannerState.recentlyLeftMembersList.isNotEmpty()) {
                JoinOrLeftInfoBannerV1(state = JoinLeaveMode.LEFT,
                    dataList = bottomBannerState.recentlyLeftMembersList)
            }
        }
    }
}
