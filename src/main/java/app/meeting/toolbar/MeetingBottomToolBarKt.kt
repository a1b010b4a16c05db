/*
 * Draws the meeting's bottom toolbar as a row that slides vertically, with a few action buttons, a
 * More button and a Leave button. The toolbar state picks a target vertical offset, and a spring
 * animation moves the whole row toward it. The action list is capped by screen orientation. A set
 * of the shown controls is compared with the active badges so the More button can flag badges on
 * hidden controls. Every click is sent out through onAction.
 */
package app.meeting.toolbar

import android.content.res.Configuration
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.meeting3.CallType as AudioSourceType
import app.meeting.components.ActiveBadge
import app.meeting.components.rememberToolBarActionListState
import meeting.BottomBarItem
import meeting.ConnectionState2
import meeting.AudioUserState
import meeting.MediaKind
import meeting.ReactionSource
import meeting.SessionSettings
import app.session.model.ConferenceType
import shapes.leaveButtonShape
import meeting.ui.theme.transparent
import app.autojoin.Visibility
import app.audio2.dpToPx
import com.zoho.meeting.sdk.android.R

/**
 * Most parameters go straight to each ToolBarButtonItemV1 or to rememberToolBarActionListState;
 * this function owns only the slide offset, the item cap and the missing-badge check.
 */
@Composable
fun MeetingBottomToolBarV2(
    toolBarState : Visibility,
    sessionSettings: SessionSettings,
    selfScreenSharingState : ConnectionState2,
    isDialing: Boolean,
    conferenceType: ConferenceType,
    isHost: Boolean,
    isMicEnabled: Boolean,
    isVideoEnabled: Boolean,
    bottomToolBarState: MeetingBottomToolBarState,
    count: Int,
    selfMemberType: AudioUserState,
    isHandRaised: Boolean,
    recordingUrl: String?,
    activeBadges: Set<ActiveBadge>,
    audioSourceType: AudioSourceType,
    isSpeakerMuted: Boolean,
    reactionState: ReactionSource,
    meetingLabel: String?,
    isVideoOn: Boolean,
    onEmojiLongPressed: (String) -> Unit,
    selfMediaPermissions: Set<MediaKind>,
    onAction: (ToolBarAction) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val config = LocalConfiguration.current

    // The offset when hidden is the sum of dpToPx(60.dp) and 28 dp in pixels; it is computed once
    // for this composition.
    val hiddenY = remember {
        dpToPx(60.dp, density) + with(density) { 28.dp.toPx() }
    }
    // The offset when shown is whatever dpToPx gives for 0 dp.
    val visibleY = remember {
        dpToPx(0.dp, density)
    }

    // rememberSaveable keeps the target across recreation. At first composition, any state other
    // than VISIBLE starts the bar hidden.
    var animOffset by rememberSaveable { mutableFloatStateOf(if(toolBarState != Visibility.VISIBLE) hiddenY else visibleY) }
    // Caps shown items at 3 in portrait and 4 otherwise; it is recomputed only when the
    // orientation changes.
    val maxBadgeCount = remember(config.orientation) {
        if(config.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 4
    }

    // Despite its name, this is the animated translation in pixels, not an opacity; a spring with
    // stiffness 400 eases it toward animOffset.
    val alpha by animateFloatAsState(animOffset, label = "Bottom Bar visibility animation", animationSpec = spring(stiffness = 400f))

    // Runs again on each change of toolBarState. Only HIDDEN moves the bar away; any other value
    // brings it back into view.
    LaunchedEffect(toolBarState) {
        animOffset = if(toolBarState == Visibility.HIDDEN) hiddenY else visibleY
        // Only an explicit VISIBLE asks the caller to start its visibility job, so reaching the
        // shown position from some other state does not start it.
        if(toolBarState == Visibility.VISIBLE) {
            onAction(ToolBarAction.StartToolBarVisibilityJob)
        }
    }

    // The action list depends on role, settings, hand, speaker, video and permission state, all
    // scoped to the bottom-bar placement.
    val bottomToolBarButtons = rememberToolBarActionListState(selfMemberType, isHost, sessionSettings, conferenceType, isHandRaised, isSpeakerMuted, isVideoOn, BottomBarItem.BOTTOM_BAR, selfMediaPermissions)
    Row(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.transparent)
            .graphicsLayer {
                // Translation is applied in the graphics layer, so the slide moves the drawing
                // without changing layout.
                translationY = alpha
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Caps the container at 60 dp tall, while the inner row allows up to 80 dp.
        Box(
            modifier = Modifier
                .heightIn(max = 60.dp)
                .wrapContentWidth()
                .padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .graphicsLayer {
                        this.alpha = 0.99f
                    }
                    .heightIn(max = 60.dp + 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // If the list is shorter than the cap, every item is shown. A badge shows on a
                // button only when its item is in activeBadges.
                bottomToolBarButtons.value.take(maxBadgeCount).forEach { item ->
                    ToolBarButtonItemV1(
                        selfScreenSharingState,
                        isDialing,
                        conferenceType,
                        isMicEnabled,
                        isVideoEnabled,
                        item.type,
                        bottomToolBarState,
                        activeBadges.contains(item),
                        audioSourceType,
                        reactionState,
                        meetingLabel,
                        onEmojiLongPressed,
                        onAction
                    )
                }

                // Uses the same take(maxBadgeCount) as the loop above, so the set matches the
                // buttons drawn. It is keyed on orientation because the cap follows it, and a hash
                // set keeps the membership checks cheap.
                val bottomToolBarTools = remember(bottomToolBarButtons.value, config.orientation) {
                    bottomToolBarButtons.value.take(maxBadgeCount).toHashSet()
                }

                // True when an active badge belongs to a control that is not shown in the bar
                val hasMissingInBarCache by
                remember(activeBadges, bottomToolBarTools) {
                    // Example: in portrait with five items and a badge on the fourth, that badge
                    // is not in the set of three shown items, so the result is true.
                    derivedStateOf {
                        activeBadges.any { it !in bottomToolBarTools }
                    }
                }

                // The flag lets the More button signal badges that are only reachable through the
                // overflow.
                MoreOptionButton(hasMissingInBarCache) {
                    onAction(ToolBarAction.OnMoreOptionClicked)
                }

                // The possibly null recordingUrl is passed unchanged in the leave action.
                FloatingActionButton(
                    onClick = {
                        onAction(ToolBarAction.LeaveMeetingClicked(recordingUrl))
                    },
                    modifier = Modifier
                        .size(56.dp),
                    shape = leaveButtonShape,
                    containerColor = MaterialTheme.colorScheme.error,
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Color.Unspecified applies no tint, so the drawable keeps its own colors
                        // on the error-colored button.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_leave_end_call),
                            contentDescription = "Leave",
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
    }
}
