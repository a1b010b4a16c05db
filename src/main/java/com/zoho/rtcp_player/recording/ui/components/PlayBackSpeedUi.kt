/*
 * Builds a playback speed picker in which a small button showing the current speed slides between
 * the left edge and the matching button in a row of speed choices, while a header and the other
 * choices fade in or out. The selected row button reports its root x into a shared float state. A
 * LaunchedEffect keyed on that x and on the caller's reverse flag moves the floating button to it
 * (opening) or back to zero (closing). The caller-owned completion flag is false while a slide
 * runs and hides the real selected button until the floating one arrives. On screens wider than
 * 600dp both rows are 350dp wide with rounded corners and a dim background; otherwise they fill
 * the width.
 */
package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.composable.res.bodySmall as BodySmall
import com.zoho.rtcp_player.composable.res.labelMediumWide as LabelMediumWide
import com.zoho.rtcp_player.composable.res.SelectedSpeedButtonColor
import com.zoho.rtcp_player.composable.res.SpeedButtonColor
import com.zoho.rtcp_player.composable.res.primaryTextColor as SpeedTextColor
import com.zoho.rtcp_player.composable.res.primaryTextColor as TitleTextColor
import com.zoho.rtcp_player.composable.res.titleMedium as TitleTextStyle
import com.zoho.rtcp_player.recording.domain.entities.PlayBackSpeed
import com.zoho.rtcp_player.utils.conditional as thenIf
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
fun PlaybackSpeedOption(
    modifier: Modifier,
    currentPlaybackSpeed: State<PlayBackSpeed>,
    isReverseAnimating: MutableState<Boolean>,
    isPlayBackAnimationCompleted: MutableState<Boolean>,
    updateVisibilityState: (Boolean) -> Unit,
    updatePlayBackSpeed: (PlayBackSpeed) -> Unit,
) {
    // Horizontal position of the selected speed button
    val speedAnimatable = remember { mutableFloatStateOf(0f) }
    // Pixel x offset of the floating speed button; 0 keeps it at the start edge of its box.
    val offsetAnimatable = remember { Animatable(0f) }
    // Density used to turn the pixel offset into dp for Modifier.offset.
    val destinationWidthPx = LocalDensity.current
    // True only above 600dp of screen width; it switches both rows from full width to the 350dp
    // rounded panel.
    val destinationFraction = LocalConfiguration.current.screenWidthDp.dp >
        600.dp
    // Alpha of the header and of the speeds that are not selected
    val reverseAnimatable = remember { Animatable(0f) }
    // Scope tied to the composition rather than to the effect, so animations launched in it
    // survive the effect restarting when its keys change.
    val scope = rememberCoroutineScope()
    // Restarts whenever the selected button reports a new x or the reverse flag flips, cancelling
    // any slide still in progress.
    LaunchedEffect(speedAnimatable.floatValue, isReverseAnimating.value) {
        // Hides the selected row button (alpha 0) for the length of the slide, so only the moving
        // copy is seen.
        isPlayBackAnimationCompleted.value = false
        val curOffset = speedAnimatable.floatValue
        // Short hops get a quicker slide: an x of 80px gives 100ms, 420px gives 350ms; abs makes a
        // negative x count by its size.
        val delayDuration = if (abs(curOffset) < 100f) 100 else 350
        // Closing branch, entered after a speed button sets the flag.
        if (isReverseAnimating.value) {
            // Snaps with a zero-length tween to the selected button's x first, so the slide back
            // starts from that button. If the new choice reports a different x, the key changes
            // and the effect restarts here from the new position.
            offsetAnimatable.animateTo(speedAnimatable.floatValue, tween(0, easing = LinearEasing))
            // Slides back to the start edge over the same distance-based duration.
            offsetAnimatable.animateTo(0f, tween(delayDuration, easing = LinearEasing))
            // Nothing from here to the end of the effect suspends, so these steps finish before
            // the key change restarts the effect.
            isReverseAnimating.value = false
            updateVisibilityState(false)
            // Resets the fade instantly, so the next opening fades the header and other speeds in
            // from transparent.
            scope.launch { reverseAnimatable.animateTo(0f, tween(0)) }
        } else {
            // The fade runs in its own coroutine so it plays in parallel with the slide below and
            // is not cancelled with this effect. The slide moves the floating button right by the
            // selected button's x, so it lines up with that button's root x.
            scope.launch { reverseAnimatable.animateTo(1f, tween(500)) }
            // Opening slide: the floating button moves from its current offset to the selected
            // button's x.
            offsetAnimatable.animateTo(speedAnimatable.floatValue, tween(delayDuration, easing = LinearEasing))
        }
        // Lets the real selected button show once the floating copy has reached it.
        isPlayBackAnimationCompleted.value = true
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While closing, the header is left out of composition, not just faded.
        if (!isReverseAnimating.value) {
            Row(
                modifier = Modifier
                    .thenIf(!destinationFraction, Modifier.fillMaxWidth())
                    .thenIf(
                        destinationFraction,
                        Modifier
                            .width(350.dp)
                            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                            .background(Color.Black.copy(alpha = 0.2f))
                    )
                    .padding(start = 26.dp, top = 8.dp, end = 26.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The three header labels all fade with the same value as the unselected speeds.
                Text(
                    text = stringResource(R.string.playback_speed_leading_label),
                    modifier = Modifier.alpha(reverseAnimatable.value),
                    color = SpeedTextColor.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center,
                    style = BodySmall,
                )
                // Takes all width left between the two side labels, so the title stays centred
                // between them.
                Text(
                    text = stringResource(R.string.playback_speed_title),
                    modifier = Modifier
                        .weight(1f)
                        .alpha(reverseAnimatable.value),
                    color = TitleTextColor,
                    textAlign = TextAlign.Center,
                    style = TitleTextStyle,
                )
                // Trailing label, dimmed to 70% of the title colour.
                Text(
                    text = stringResource(R.string.playback_speed_trailing_label),
                    modifier = Modifier.alpha(reverseAnimatable.value),
                    color = TitleTextColor.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center,
                    style = TitleTextStyle,
                )
            }
        }
        // Overlays the floating button and the speed row, both aligned to the start edge, so
        // offset 0 sits at the row's left.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Offset comes before padding, so the whole padded box moves by the animated amount.
            Box(
                modifier = Modifier
                    .offset(x = with(destinationWidthPx) { offsetAnimatable.value.toDp() })
                    .padding(end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Tapping the floating button asks the caller to show the picker.
                FilledTonalButton(
                    onClick = { updateVisibilityState(true) },
                    modifier = Modifier
                        .width(48.dp)
                        .height(24.dp),
                    colors = ButtonDefaults.filledTonalButtonColors(
                        containerColor = SpeedButtonColor.copy(alpha = 0.48f)
                    ),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    // Shows the label of the current speed, not of any row entry.
                    Text(
                        text = currentPlaybackSpeed.value.displayText,
                        color = SpeedTextColor,
                        style = LabelMediumWide,
                    )
                }
            }
            // Fully hidden while closing, so only the floating button is seen sliding back; it is
            // still laid out, so the selected button can report its x.
            Row(
                modifier = Modifier
                    .alpha(if (isReverseAnimating.value) 0f else 1f)
                    .thenIf(!destinationFraction, Modifier.fillMaxWidth())
                    .thenIf(
                        destinationFraction,
                        Modifier
                            .width(350.dp)
                            .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                            .background(Color.Black.copy(alpha = 0.2f))
                    )
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One button per enum entry, in declaration order, spread across the row by
                // SpaceBetween.
                PlayBackSpeed.entries.forEach { speed ->
                    FilledTonalButton(
                        onClick = {
                            updatePlayBackSpeed(speed)
                            isReverseAnimating.value = true
                        },
                        modifier = Modifier
                            .width(48.dp)
                            .height(24.dp)
                            .thenIf(
                                currentPlaybackSpeed.value == speed,
                                Modifier.onGloballyPositioned { layout ->
                                    speedAnimatable.floatValue = layout.positionInRoot().x
                                }
                            )
                            .thenIf(
                                currentPlaybackSpeed.value == speed,
                                Modifier.alpha(if (isPlayBackAnimationCompleted.value) 1f else 0f)
                            )
                            .thenIf(
                                currentPlaybackSpeed.value != speed,
                                Modifier.alpha(reverseAnimatable.value)
                            ),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (currentPlaybackSpeed.value == speed) {
                                // The selected speed is the only button with a filled background.
                                SelectedSpeedButtonColor.copy(alpha = 0.48f)
                            } else {
                                // Unselected speeds have no fill; they show only their label.
                                Color.Transparent
                            }
                        ),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        // Each button's label is the entry's own displayText.
                        Text(
                            text = speed.displayText,
                            color = SpeedTextColor,
                            textAlign = TextAlign.Center,
                            style = LabelMediumWide,
                        )
                    }
                }
            }
        }
    }
    // Keyed on Unit, so the dispose step runs only when the picker leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            // The flag belongs to the caller; if the picker is removed mid-slide, this keeps it
            // from being left false.
            isPlayBackAnimationCompleted.value = true
        }
    }
}
