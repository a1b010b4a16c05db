/*
 * Draws the control layer that a tap toggles over a live stream. The caller owns every value shown
 * here. The overlay writes only showControls and menuOffset itself; mute, lock, brightness and
 * menu requests go out through callbacks, so the caller must update isMuted, isScreenLocked and
 * brightness before the icons or the slider change. A tap anywhere flips showControls and then
 * calls onOverlayClick. The controls fade in and out with that flag, and while isScreenLocked is
 * set only the unlock button is composed.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PictureInPictureAlt
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import com.zoho.rtcp_player.composable.res.accentColor
import com.zoho.rtcp_player.composable.res.iconTintColor
import com.zoho.rtcp_player.composable.res.primaryTextColor
import com.zoho.rtcp_player.composable.res.secondaryTextColor
import com.zoho.rtcp_player.liveStreaming.domain.entities.Branding
import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions
import com.zoho.rtcp_player.utils.setScreenBrightness
import player.PlaybackState

/**
 * The controls over a live stream: the title, the running time and a live badge while the stream
 * plays, and the close, mute, lock, picture-in-picture and menu buttons. A tap on the video shows
 * or hides them; while the screen is locked only the unlock button answers. The brightness slider
 * shows when [showBrightnessSlider] is on, and the menu button records where the menu opens.
 */
@Composable
fun StreamingPlayerOverlay(
    activity: State<Activity>,
    reactions: List<Reactions>,
    showControls: MutableState<Boolean>,
    title: String,
    streamStatus: MutableState<Int>,
    elapsedTime: MutableState<String>,
    modifier: Modifier = Modifier,
    orientation: MutableIntState,
    showBrightnessSlider: MutableState<Boolean>,
    brightness: MutableFloatState,
    showVolumeSlider: MutableState<Boolean>,
    isMuted: MutableState<Boolean>,
    isScreenLocked: MutableState<Boolean>,
    menuOffset: MutableState<IntOffset>,
    showReactions: MutableState<Boolean>,
    showChat: MutableState<Boolean>,
    showInfo: MutableState<Boolean>,
    showSettings: MutableState<Boolean>,
    reactionsEnabled: Boolean,
    moreOptionsEnabled: Boolean,
    branding: Branding?,
    onOverlayClick: () -> Unit,
    onBrightnessChange: (Float) -> Unit,
    onShowMenu: (Boolean) -> Unit,
    onMuteChange: (Boolean) -> Unit,
    onLockChange: (Boolean) -> Unit,
    onChatToggle: (Boolean) -> Unit,
    onReaction: (Reactions) -> Unit,
    onSettingsToggle: (Boolean) -> Unit,
    onClose: () -> Unit,
    onMinimise: () -> Unit,
) {
    // The outer box fills the screen and takes the taps that fall through to the video. indication
    // = null turns off the ripple, and the remembered interaction source lasts across
    // recompositions.
    Box(
        modifier = Modifier.fillMaxSize().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // The flag is flipped before onOverlayClick runs, so the callback already sees the new
            // visibility.
            showControls.value = !showControls.value
            onOverlayClick()
        }
    ) {
        // The controls stay composed while they fade out and are removed once the exit animation
        // ends.
        AnimatedVisibility(visible = showControls.value, enter = fadeIn(), exit = fadeOut()) {
            // The caller's modifier is applied here, to the layer that fades, not to the outer box
            // that takes the tap.
            Box(modifier = modifier.fillMaxSize()) {
                // While the screen is locked, a tap on the video still shows or hides the
                // controls, but only this button is drawn.
                if (isScreenLocked.value) {
                    IconButton(
                        modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                        onClick = { onLockChange(false) }
                    ) {
                        Icon(Icons.Filled.Lock, contentDescription = "Unlock", tint = iconTintColor)
                    }
                    // Leaving the Box lambda here skips the top bar and the slider, so none of
                    // their buttons can be tapped while locked.
                    return@Box
                }
                // The bar sits over the video on a black scrim at 32 % opacity, so the white icons
                // stay readable on light frames.
                Row(
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopStart)
                        .background(Color.Black.copy(alpha = 0.32f)).padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.Close, contentDescription = "Close", tint = iconTintColor)
                    }
                    // weight(1f) gives the title column all the width the buttons leave, keeping
                    // the buttons at the right edge; a long title is cut to one line with an
                    // ellipsis.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(title, color = primaryTextColor, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // streamStatus holds a PlaybackState ordinal, so the LIVE badge shows
                            // only while it equals Playing's; any other state shows just the
                            // elapsed time.
                            if (streamStatus.value == PlaybackState.Playing.ordinal) {
                                Text(
                                    "LIVE",
                                    color = primaryTextColor,
                                    fontSize = 10.sp,
                                    modifier = Modifier.background(accentColor, RoundedCornerShape(4.dp))
                                        .padding(horizontal = 4.dp)
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                            }
                            Text(elapsedTime.value, color = secondaryTextColor, fontSize = 12.sp)
                        }
                    }
                    // The opposite of the current value is passed on; the icon changes only once
                    // the caller writes isMuted.
                    IconButton(onClick = { onMuteChange(!isMuted.value) }) {
                        Icon(
                            if (isMuted.value) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp,
                            contentDescription = if (isMuted.value) "Unmute" else "Mute",
                            tint = iconTintColor
                        )
                    }
                    // This asks the caller to lock. The locked layout above appears only after the
                    // caller sets isScreenLocked.
                    IconButton(onClick = { onLockChange(true) }) {
                        Icon(Icons.Filled.LockOpen, contentDescription = "Lock", tint = iconTintColor)
                    }
                    IconButton(onClick = onMinimise) {
                        Icon(Icons.Filled.PictureInPictureAlt, contentDescription = "Picture in picture", tint = iconTintColor)
                    }
                    // onGloballyPositioned runs on every layout pass, so menuOffset always holds
                    // the button's top-left corner in root pixels, rounded to whole pixels, for
                    // placing the menu.
                    if (moreOptionsEnabled) {
                        IconButton(
                            modifier = Modifier.onGloballyPositioned { menuOffset.value = it.positionInRoot().round() },
                            onClick = { onShowMenu(true) }
                        ) {
                            Icon(Icons.Filled.MoreVert, contentDescription = "More options", tint = iconTintColor)
                        }
                    }
                }
                // The slider uses its default range of 0 to 1, the same scale as window
                // brightness. Because its value is read from brightness, the thumb moves only when
                // the caller updates that state in onBrightnessChange. Each move is also applied
                // straight to the activity's window.
                if (showBrightnessSlider.value) {
                    Slider(
                        value = brightness.floatValue,
                        onValueChange = {
                            onBrightnessChange(it)
                            activity.value.setScreenBrightness(it)
                        },
                        modifier = Modifier.align(Alignment.Center).fillMaxWidth(0.6f)
                    )
                }
            }
        }
    }
}
