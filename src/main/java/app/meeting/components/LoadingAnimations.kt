/*
 * Two looping Compose loading indicators. DottedLoading gives each of three dots its own
 * Animatable diameter, runs a repeating keyframe pulse on each from a staggered coroutine, and
 * reads the current values during composition so the Row redraws circles at those sizes.
 * SpeakingEqualizer drives three float animations from one infinite transition and applies them as
 * vertical scale to five one-dp-tall dividers, mirrored around the centre bar. Float size
 * parameters are used directly as dp values.
 */
package app.meeting.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun DottedLoading(
    modifier: Modifier,
    dotSize: Float = 10f,
    color: Color = Color.Blue,
    spacing: Float = dotSize / 2,
) {
    // Dots rest at half the full diameter, and spacing also defaults to half of dotSize; with
    // dotSize 10, a dot pulses between 5 and 10 dp with 5 dp gaps.
    val initialSize = dotSize / 2
    val animationDuration = 1600
    // Each Animatable is remembered on its own, so the same three instances come back on every
    // recomposition even though the list is rebuilt each time.
    val dots = listOf(
        remember { Animatable(initialValue = initialSize) },
        remember { Animatable(initialValue = initialSize) },
        remember { Animatable(initialValue = initialSize) },
    )

    // Keying on the animatable starts one coroutine per dot for as long as it stays composed;
    // indices 0, 1 and 2 start after 0, 200 and 400 ms.
    dots.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            // Stagger the dots so they pulse one after another
            delay(index * 200L)
            // The repeat is infinite, so this call only ends when the effect is cancelled; the
            // keyframes, not targetValue, set the path.
            animatable.animateTo(
                targetValue = dotSize,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        // With 1600 ms, a dot grows from half to full size by 640 ms, holds full
                        // size until 800 ms, and shrinks back to half by 1600 ms.
                        durationMillis = animationDuration
                        initialSize at 0 using FastOutSlowInEasing
                        dotSize at (animationDuration * 0.4).toInt() using LinearEasing
                        dotSize at (animationDuration * 0.5).toInt() using LinearEasing
                        // Ending on the same value as frame 0 means the Restart jump back to the
                        // start has no visible step.
                        initialSize at animationDuration using LinearEasing
                    },
                    repeatMode = RepeatMode.Restart,
                ),
            )
        }
    }

    // Reading value here makes the composable recompose on every animation frame, which is what
    // resizes the circles.
    val sizes = dots.map { it.value }

    Row(
        modifier = modifier.then(Modifier.height(dotSize.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        sizes.forEachIndexed { idx, size ->
            Box(
                modifier = Modifier
                    .size(size.dp)
                    .background(color, CircleShape),
            )
            // Spacers go only between dots, so the row is three dots plus two gaps wide.
            if (idx != sizes.size - 1) {
                Spacer(modifier = Modifier.width(spacing.dp))
            }
        }
    }
}

/*
Gives the effect of someone speaking
*/
@Composable
fun SpeakingEqualizer(
    modifier: Modifier = Modifier,
    maxHeight: Float,
    barWidth: Float,
    color: Color,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "Infinite Transition")

    // With maxHeight 20 this bar moves between 2 and 6; Reverse plays each 1000 ms pass backward
    // next, so a full round trip takes 2 s.
    val bar1ScaleFactor by infiniteTransition.animateFloat(
        initialValue = maxHeight * .1f,
        targetValue = maxHeight * .3f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1000
                (maxHeight * .1f) at 0 using FastOutSlowInEasing
                (maxHeight * .3f) at 1000 using LinearEasing
            },
            repeatMode = RepeatMode.Reverse,
        ),
        label = "ScaleType1",
    )

    val bar2ScaleFactor by infiniteTransition.animateFloat(
        initialValue = maxHeight * .6f,
        targetValue = maxHeight * .3f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1000
                (maxHeight * .6f) at 0 using FastOutSlowInEasing
                (maxHeight * .3f) at 1000 using LinearEasing
            },
            repeatMode = RepeatMode.Reverse,
        ),
        label = "ScaleType2",
    )

    val bar3ScaleFactor by infiniteTransition.animateFloat(
        initialValue = maxHeight * .8f,
        targetValue = maxHeight * .4f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1000
                (maxHeight * .8f) at 0 using FastOutSlowInEasing
                (maxHeight * .4f) at 1000 using LinearEasing
            },
            repeatMode = RepeatMode.Reverse,
        ),
        label = "ScaleType3",
    )

    Row(
        modifier = modifier
            .height(maxHeight.dp)
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 5 bars
        repeat(5) {
            // The divider is 1 dp tall, so scaleY equal to the factor gives a drawn height equal
            // to the factor in dp; graphicsLayer scales around the centre without changing layout,
            // so bars grow both up and down from the row's centre line.
            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .width(barWidth.dp)
                    .graphicsLayer {
                        // Outer bars share one animation, the inner pair another
                        scaleY = when (it) {
                            // Index 2 is the centre bar; the else branch is never reached because
                            // repeat(5) only yields 0 to 4.
                            0 -> bar1ScaleFactor
                            1 -> bar2ScaleFactor
                            2 -> bar3ScaleFactor
                            3 -> bar2ScaleFactor
                            4 -> bar1ScaleFactor
                            else -> bar3ScaleFactor
                        }
                    },
                color = color,
            )
        }
    }
}
