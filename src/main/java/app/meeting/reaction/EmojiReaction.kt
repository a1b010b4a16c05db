/*
 * Draws floating emoji reactions over the meeting screen: each one pops in near the bottom, then
 * rises to a random height while fading out, and in random spawn mode also drifts sideways.
 * EmojiReaction stacks remote and then local reactions in one full-width box, keyed by id.
 * EmojiReactionItemView fixes start and end points once per id, runs the scale pop, then launches
 * rise, drift and fade in parallel, and applyGraphicsLayerBlock copies the Animatable values into
 * the draw layer each frame.
 */
package app.meeting.reaction

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import k2.s0_2
import kotlin.random.Random
import kotlinx.coroutines.launch
import math.Interpolation
import presentation.common.orientationAware
import presentation.util.ReactionsUtil

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun EmojiReaction(
    localReaction: List<RecentMeeting>,
    remoteReaction: List<RecentMeeting>
) {
    val configuration = LocalConfiguration.current
    // zIndex 5 keeps the reactions drawn above siblings with a lower zIndex in the same parent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .orientationAware(configuration.orientation)
            .windowInsetsPadding(WindowInsets.u)
            .zIndex(5f)
    ) {
        // Remote reactions are emitted first, so local ones, emitted later in the same Box, draw
        // on top of them.
        for (emoji in remoteReaction) {
            // Keying by id ties each item's remembered animation state to its reaction, so adding
            // or removing entries does not restart or swap animations.
            key(emoji.id) {
                EmojiReactionItemView(emoji)
            }
        }
        for (reaction in localReaction) {
            key(reaction.id) {
                EmojiReactionItemView(reaction)
            }
        }
    }
}

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun EmojiReactionItemView(
    recentMeeting: RecentMeeting
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current

    val layoutDirection = LocalLayoutDirection.current
    val isLTR = layoutDirection == LayoutDirection.Ltr

    // Calculate dimensions based on screen size and density
    val sideInsets = WindowInsets.n
    val textHeight = WindowInsets.u.getBottom(density).toFloat()
    val screenWidth = remember(recentMeeting.id) { with(density) { configuration.screenWidthDp.dp.toPx() } }
    val screenHeight = remember(recentMeeting.id) { with(density) { configuration.screenHeightDp.dp.toPx() } }

    // Recomputed only when the id, layout direction or orientation changes. In RTL the value is
    // negated because translationX is not mirrored, so a negative shift moves inward from the
    // right-hand leading edge.
    val randomStartPositionX = remember(recentMeeting.id, layoutDirection, configuration.orientation) {
        if (ReactionsUtil.spawnPosition.isRandom()) {
            val randomOffset = Interpolation.spread(screenWidth, 160f, Random.nextFloat(), 10f)
            if (isLTR) randomOffset else -randomOffset
        } else {
            // Start from the side inset on the leading edge
            if (isLTR) {
                sideInsets.getLeft(density, layoutDirection).toFloat()
            } else {
                val right = sideInsets.getRight(density, layoutDirection).toFloat()
                if (right > 0f) -right else right
            }
        }
    }

    // The layer translation is yOffset minus startY, so the icon starts at its laid-out spot; e.g.
    // screenHeight 2000 and textHeight 100 give startY 1900.
    val startY = remember(recentMeeting.id) { screenHeight - textHeight }
    // The target lies between 40% and 60% of screen height; with 2000 px that is 800 to 1200, a
    // rise of 700 to 1100 px from startY 1900.
    val endY = remember(recentMeeting.id) { screenHeight * (0.4f + 0.2f * Random.nextFloat()) }
    // nextInt(-80, 80) yields -80 to 79 px of sideways drift, used only when the spawn position is
    // random.
    val endX = remember(recentMeeting.id) { randomStartPositionX + (Random.nextInt(-80, 80)) }

    // Animation state values
    val yOffsetAnimatable = remember(recentMeeting.id) { Animatable(startY) }
    val xOffsetAnimatable = remember(recentMeeting.id) { Animatable(randomStartPositionX) }
    val scaleAnimatable = remember(recentMeeting.id) { Animatable(0.3f) }
    val alphaAnimatable = remember(recentMeeting.id) { Animatable(1.0f) }

    // Start animations
    LaunchedEffect(recentMeeting.id) {
        // Scale up animation
        scaleAnimatable.animateTo(
            1.2f,
            animationSpec = tween(
                durationMillis = ReactionsUtil.scaleUpDurationMs,
                easing = s0_2.d()
            )
        )
        // animateTo suspends, so the 0.3 to 1.2 pop and this settle to 1 run in order, and the
        // rise, drift and fade below start only after both finish.
        scaleAnimatable.animateTo(
            1f,
            animationSpec = tween(
                durationMillis = ReactionsUtil.scaleDownDurationMs,
                easing = s0_2.f()
            )
        )

        // Start other animations in parallel
        launch { ReactionAlphaInAnimation(yOffsetAnimatable, endY).animate() }
        if (ReactionsUtil.spawnPosition.isRandom()) {
            launch { ReactionOffsetAnimation(xOffsetAnimatable, endX).animate() }
        }
        // Rise, drift and fade share floatDurationMs, so the icon is fully transparent when it
        // reaches its end point.
        launch { ReactionFadeOutAnimation(alphaAnimatable).animate() }
    }

    // Apply animations using graphicsLayer
    EmojiIcon(
        modifier = Modifier
            .graphicsLayer {
                applyGraphicsLayerBlock(yOffsetAnimatable = yOffsetAnimatable, startY = startY, xOffsetAnimatable = xOffsetAnimatable, alphaAnimatable = alphaAnimatable, scaleAnimatable = scaleAnimatable)
            },
        width = recentMeeting.width,
        height = recentMeeting.height,
        contentPadding = PaddingValues(start = 8.dp, end = 32.dp),
        enabled = false
    )
}

private fun GraphicsLayerScope.applyGraphicsLayerBlock(
    yOffsetAnimatable: Animatable<Float, AnimationVector1D>,
    startY: Float,
    xOffsetAnimatable: Animatable<Float, AnimationVector1D>,
    alphaAnimatable: Animatable<Float, AnimationVector1D>,
    scaleAnimatable: Animatable<Float, AnimationVector1D>,
) {
    // Subtracting startY turns the absolute y animation into an offset from the laid-out position:
    // 0 at the start, negative while rising.
    translationY = yOffsetAnimatable.value - startY
    translationX = xOffsetAnimatable.value
    alpha = alphaAnimatable.value
    scaleX = scaleAnimatable.value
    scaleY = scaleAnimatable.value
}
