/*
 * Runs a tap-to-unlock pill with a separate lock icon that slides between two x positions. When
 * isLockButtonTriggered becomes true, the free icon slides to the in-row icon's measured x, bobs
 * vertically, and then the pill fades in with its own icon shown. Tapping the pill clears isLocked
 * and sets isAnimating, which slides the free icon back to the unlock x and hides the pill's icon
 * and label until that slide ends. The caller's MutableState flags are shared with these effects
 * and are reset here once each phase finishes.
 */
package com.zoho.rtcp_player.composable.Animations

import android.annotation.SuppressLint

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.z_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.zoho.rtcp_player.composable.res.getCaptionSmall

import k2.s0_2

@SuppressLint("UseOfNonLambdaOffsetOverload")
@Composable
fun TapToLockAnimation(
    modifier: Modifier,
    isAnimating: MutableState<Boolean>,
    isLockButtonTriggered: MutableState<Boolean>,
    isLocked: MutableState<Boolean>,
    unLockPosition: Offset,
) {
    val density = LocalDensity.current
    var lockPosition by remember { mutableStateOf(Offset(0f, 0f)) }
    // Remember has no key, so this holds the unLockPosition from the first composition and keeps
    // it across recompositions even if the argument changes.
    val lockSize_UnLocking by remember { mutableStateOf(unLockPosition) }
    var unLockSize by remember { mutableStateOf(IntSize.Zero) }
    var lockSize by remember { mutableStateOf(IntSize.Zero) }
    val lockIconAlpha = remember { mutableStateOf(false) }
    val isUnLocked = remember { mutableStateOf(false) }
    val isLockedState = remember { mutableStateOf(true) }
    val isLockPressed = remember { mutableStateOf(false) }

    // The lock icon has not been positioned yet
    val isLockPositionUnset = lockPosition == Offset(0f, 0f)

    // Slides toward lockPosition.x only while the trigger is set and the in-row icon has been
    // measured, and otherwise rests at the unlock x. For example, lockPosition.x = 120px at
    // density 2 gives a target of 60.dp, reached over 500 ms.
    val animatedUnLockPositionX by animateDpAsState(
        targetValue = if (isLockButtonTriggered.value && isLockedState.value && !isLockPositionUnset) with(density) { lockPosition.x.toDp() } else with(density) { lockSize_UnLocking.x.toDp() },
        animationSpec = tween(500),
        label = "X Animation",
        finishedListener = {
            if (isLockedState.value) {
                // Reaching the target starts the bounce and the pill fade-in, then clears the
                // trigger so the target returns to the unlock x.
                lockIconAlpha.value = true
                isUnLocked.value = true
                isLockButtonTriggered.value = false
            }
        },
    )

    // Keyed on lockPosition, so each new measured position rebuilds the animatable starting at the
    // in-row icon's x, which is where the tap-driven slide begins.
    val lockPositionXAnimatable = remember(lockPosition) { Animatable(lockPosition.x) }

    LaunchedEffect(isAnimating.value) {
        if (isAnimating.value) {
            lockPositionXAnimatable.run {
                animateTo(
                    targetValue = lockSize_UnLocking.x, animationSpec = tween(500, easing = s0_2.f())
                )
            }
            // Clearing the flag hands the free icon's x offset back to animatedUnLockPositionX and
            // restores the pill's background and label.
            isAnimating.value = false
        }
    }

    // The pill stays invisible until the first slide has finished and the in-row icon has a
    // measured position, then fades in over 300 ms.
    val animatedAlphaPosition by animateFloatAsState(
        targetValue = if (isUnLocked.value && !isLockPositionUnset) 1f else 0f,
        animationSpec = tween(
            durationMillis = 300
        ),
        label = "Alpha Animation"
    )

    // Despite its name, this value drives the free icon's vertical offset in dp, not its alpha.
    val animateLockAlpha = remember { Animatable(0f) }

    LaunchedEffect(lockIconAlpha.value) {
        if (lockIconAlpha.value) {
            // Moves the icon 2.dp down, then 2.dp up, then back to 0, with 100 ms per step, for
            // 300 ms in total.
            animateLockAlpha.animateTo(
                targetValue = 2f,
                animationSpec = tween(
                    durationMillis = 100,
                    easing = s0_2.e()
                )
            )
            animateLockAlpha.animateTo(
                targetValue = -2f,
                animationSpec = tween(
                    durationMillis = 100,
                    easing = s0_2.e()
                )
            )
            // The in-row icon becomes visible partway through the bounce, after the upward step.
            isLockPressed.value = true
            animateLockAlpha.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = 100,
                    easing = s0_2.e()
                )
            )
            // Resetting the key lets this effect run again the next time the slide finishes.
            lockIconAlpha.value = false
        }
    }

    Row(
        modifier = modifier
            .alpha(animatedAlphaPosition)
            .height(38.dp)
            .wrapContentWidth()
            .clip(RoundedCornerShape(32.dp))
            .clickable {
                // A tap unlocks, starts the slide back to the unlock x and hides the in-row icon
                // again.
                isLocked.value = false
                isAnimating.value = true
                isLockPressed.value = false
            }
            .background(
                if (!isAnimating.value) Color.Gray else Color.Transparent
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        //<!--- lock icon -->
        Icon(
            painter = painterResource(id = com.zoho.rtcp_player.R.drawable.drawableLargeU),
            contentDescription = "lock icon",
            modifier = Modifier
                .padding(start = 8.dp)
                .onGloballyPositioned { coordinates ->
                    lockPosition = z_2.g(coordinates)
                    lockSize = coordinates.size
                }
                .alpha(if (isLockPressed.value) 1f else 0f),
            tint = Color.White
        )
        // The label is hidden while the free icon slides back, and the background turns
        // transparent at the same time.
        Text(
            text = "Tap to Unlock",
            modifier = Modifier
                .padding(end = 8.dp)
                .alpha(if (isAnimating.value) 0f else 1f),
            color = Color.White,
            style = getCaptionSmall()
        )
    }
    //<!--- lock icon -->
    Icon(
        painter = painterResource(id = com.zoho.rtcp_player.R.drawable.drawableLargeU),
        contentDescription = "lock icon",
        modifier =
        Modifier
            .padding(top = 6.dp)
            .offset(
                x = if (isAnimating.value) with(density) { lockPositionXAnimatable.value.toDp() } else animatedUnLockPositionX,
                y = animateLockAlpha.value.dp
            )
            .onSizeChanged {
                unLockSize = it
            }
            .alpha(1f),
        tint = Color.White
    )
}
