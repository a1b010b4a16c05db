/*
 * Draws a "tap to lock" pill and, while a lock animation runs, a separate floating icon that
 * slides horizontally over it. Callers drive it through two Boolean states. The front animation
 * slides the floating icon from animatedSpacing.x onto the pill's icon, then sets autoLocked to
 * play a short vertical shake and clears its own flag through the callback. The reverse animation
 * scales the icon up and slides it from the pill icon's position to 16 dp past animatedSpacing.x,
 * then clears its flag and calls updateOptionLocked(false). Layout callbacks supply the positions
 * and sizes these targets use, so the front slide waits until the pill has been measured.
 */
package com.zoho.rtcp_player.recording.ui.components

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutCirc
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.composable.res.ColorInverseSurface
import com.zoho.rtcp_player.composable.res.captionSmall

@Composable
@SuppressLint("UseOfNonLambdaOffsetOverload")
fun TapToLockAnimation(
    modifier: Modifier,
    playerProperties: RTCPPlayer.PlayerProperties,
    startReverseAnimation: State<Boolean>,
    startFrontAnimation: State<Boolean>,
    alphaAnimation: MutableState<Boolean>,
    animatedSpacing: Offset,
    updateOptionLocked: (Boolean) -> Unit,
    updateStartReverseLockAnimationState: (Boolean) -> Unit,
    updateStartFrontLockAnimation: (Boolean) -> Unit,
    tapToUnLockClicked: () -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Position of the pill's lock icon within the Row, written by onGloballyPositioned; it stays
    // at the origin until the first layout.
    var offsetPosition by remember { mutableStateOf(Offset(0f, 0f)) }
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    var autoLocked by remember { mutableStateOf(false) }
    // True once layout has reported a position other than the origin, so the front slide never
    // targets unmeasured sizes.
    val isDragging = offsetPosition != Offset(0f, 0f)
    // Keyed on animatedSpacing, so a new spacing restarts the front slide from its x value.
    val animatedProgress = remember(animatedSpacing) {
        Animatable(animatedSpacing.x)
    }
    val scale by animateFloatAsState(
        targetValue = if (startReverseAnimation.value) 1.3f else 1f,
        animationSpec = tween(durationMillis = 300),
        label = "Scale"
    )
    var hrAnimVisibility by remember { mutableStateOf(false) }

    // Reruns whenever either key changes, which cancels a slide in progress. The target centres
    // the floating icon on the measured container: with x 36 px, container 48 px and icon 48 px,
    // the result is 36 + 24 − 24 = 36 px. The integer halves are truncated before they are added.
    LaunchedEffect(startFrontAnimation.value, isDragging) {
        // Centre the lock icon over the measured icon container
        val target = density.run {
            (offsetPosition.x + containerSize.width / 2 - buttonSize.width / 2).toDp().toPx()
        }
        if (startFrontAnimation.value && isDragging) {
            animatedProgress.animateTo(
                target, animationSpec = tween(
                    durationMillis = 500, easing = LinearEasing
                )
            )
            // Setting autoLocked starts the shake effect below and keeps the floating icon drawn
            // after the front flag is cleared.
            autoLocked = true
            alphaAnimation.value = true
            updateStartFrontLockAnimation(false)
        } else {
            // The pill is made visible in both branches; nothing in this composable sets it back
            // to hidden.
            alphaAnimation.value = true
        }
    }

    // Recreated whenever the measured position changes, so the reverse slide starts from the pill
    // icon's current x.
    val lockOffset = remember(offsetPosition) {
        Animatable(offsetPosition.x)
    }
    LaunchedEffect(startReverseAnimation.value) {
        if (startReverseAnimation.value) {
            // At density 2, 16 dp is 32 px, so with animatedSpacing.x at 100 the icon ends at 132
            // px.
            val reverseOffset = density.run { 16.dp.toPx() } + animatedSpacing.x
            lockOffset.animateTo(
                reverseOffset, animationSpec = tween(
                    durationMillis = 500, easing = LinearEasing
                )
            )
            // These callbacks run only after the 500 ms slide finishes; if the flag changes first,
            // the effect is cancelled and neither runs.
            updateStartReverseLockAnimationState(false)
            updateOptionLocked(false)
        }
    }
    val alpha by animateFloatAsState(
        targetValue = if (alphaAnimation.value) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "Alpha Animation"
    )

    // Vertical shake offset in dp, added to the floating icon's y offset.
    val animVisibility = remember { Animatable(0f) }

    // Short horizontal shake once the icon has locked
    LaunchedEffect(autoLocked) {
        if (autoLocked) {
            // While this is true, the floating icon shows the lock glyph instead of the unlock
            // glyph.
            hrAnimVisibility = true
            animVisibility.animateTo(
                -2f,
                animationSpec = tween(durationMillis = 100, easing = EaseOutCirc)
            )
            animVisibility.animateTo(
                2f,
                animationSpec = tween(durationMillis = 100, easing = EaseOutCirc)
            )
            animVisibility.animateTo(
                0f,
                animationSpec = tween(durationMillis = 100, easing = EaseOutCirc)
            )
            hrAnimVisibility = false
            // Once the front flag is already false, clearing autoLocked removes the floating icon.
            autoLocked = false
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        contentAlignment = Alignment.Center
    ) {
        // While either animation runs, the pill's background, icon and label go transparent,
        // leaving only the floating icon visible; the pill stays clickable throughout.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .alpha(alpha)
                .height(32.dp)
                .wrapContentWidth()
                .clip(RoundedCornerShape(16.dp))
                .clickable {
                    tapToUnLockClicked()
                }
                .background(
                    if (!startFrontAnimation.value && !startReverseAnimation.value)
                        ColorInverseSurface.copy(alpha = 0.48f) else Color.Transparent
                )
                .semantics(mergeDescendants = true) {
                    contentDescription = context.getString(R.string.tap_to_lock)
                    role = Role.Button
                }
        ) {
            IconView(
                icon = playerProperties.customIcons.lockIcon,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .padding(start = 12.dp, end = 4.dp)
                    .size(16.dp)
                    .onGloballyPositioned { coordinates ->
                        offsetPosition = coordinates.positionInParent()
                        // This is the size of the 16 dp icon area after its padding; the front
                        // target uses it to centre the floating icon.
                        containerSize = IntSize(
                            coordinates.size.width,
                            coordinates.size.height
                        )
                    }
                    .alpha(
                        if (!startReverseAnimation.value && !startFrontAnimation.value
                            && !autoLocked
                        ) 1f else 0f
                    )
            )
            Text(
                text = stringResource(R.string.tap_to_lock_label),
                style = captionSmall,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .alpha(
                        if (!startFrontAnimation.value && !startReverseAnimation.value)
                            1f else 0f
                    ),
                color = Color.White
            )
        }
    }
    if (startReverseAnimation.value || startFrontAnimation.value || autoLocked) {
        // Drawn as a sibling after the Box rather than inside it. Its x comes from lockOffset
        // during the reverse slide and from animatedProgress otherwise, converted from px to dp.
        // The 10 dp base y offset gets the shake added to it.
        IconView(
            modifier = Modifier
                .padding(top = 6.dp)
                .size(16.dp)
                .offset(
                    x = density.run {
                        (if (startReverseAnimation.value) lockOffset.value else animatedProgress.value).toDp()
                    },
                    y = animVisibility.value.dp + 10.dp
                )
                .graphicsLayer {
                    // Grows to 1.3 only while the reverse flag is set, over 300 ms.
                    scaleX = scale
                    scaleY = scale
                }
                .onSizeChanged {
                    // Feeds buttonSize into the front target, which stays zero until this icon has
                    // been measured once.
                    buttonSize = it
                }
                .alpha(1f),
            tint = Color.White,
            icon = if (!startReverseAnimation.value && !hrAnimVisibility)
                playerProperties.customIcons.unlockIcon else
                playerProperties.customIcons.lockIcon,
            contentDescription = "lock icon"
        )
    }
}
