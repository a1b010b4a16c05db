/*
 * Draws a five-bar audio level indicator centred in a square of the given size. AudioAnimation
 * derives each bar's width and peak height from size, then calls animation once per bar for a
 * height that keeps changing. animation runs an endless linear tween that goes from 0.25 up to the
 * given peak and back. The outer bars peak at a quarter of size over 300 ms, the next pair at half
 * over 600 ms, and the centre bar at full size over 800 ms, so the bars move out of step. The
 * first bar is drawn in MMain and the other four in AudioBarColor.
 */
package com.zoho.rtcp_player.composable.Animations

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.composable.res.AudioBarColor
import com.zoho.rtcp_player.composable.res.MMain

@Composable
fun AudioAnimation(modifier: Modifier, size: Dp){
    // Five bars and four spacers, each a tenth of size wide, fill nine tenths of the row. For
    // example, size 40.dp gives 4.dp bars with peaks of 10, 20 and 40 dp.
    val width = size / 10
    val min = size / 4
    val mid = size / 2
    val max = size
    // The caller's modifier is applied first, and the fixed square size is chained after it.
    Box (modifier = modifier
        .then(Modifier.size(size)), contentAlignment = Alignment.Center){
        Row(modifier = Modifier
            .fillMaxWidth(),
            verticalAlignment = Alignment.Bottom){
            Box(
                modifier =
                Modifier
                    .width(width)
                    .height(animation(durationMillis = 300, size = min.value).dp)
                    .clip(CircleShape)
                    .background(MMain, CircleShape)
            )
            Spacer (Modifier.width(width))
            Box(
                modifier =
                Modifier
                    .width(width)
                    .height(animation(durationMillis = 600, size =  mid.value).dp)
                    .clip(CircleShape)
                    .background(AudioBarColor, CircleShape)
            )
            Spacer (Modifier.width(width))
            Box(
                modifier =
                Modifier
                    .width(width)
                    .height(animation(durationMillis = 800, size =  max.value).dp)
                    .clip(CircleShape)
                    .background(AudioBarColor, CircleShape)
            )
            Spacer (Modifier.width(width))
            Box(modifier =
            Modifier
                .width(width)
                .height(animation(durationMillis = 600, size =  mid.value).dp)
                .background(AudioBarColor, CircleShape)
            )
            Spacer (Modifier.width(width))
            Box(
                modifier =
                Modifier
                    .width(width)
                    .height(animation(durationMillis = 300, size =  min.value).dp)
                    .background(AudioBarColor, CircleShape)
            )
        }
    }
}

@Composable
fun animation(durationMillis: Int, size: Float): Float {
    // Each call remembers its own transition, so every bar animates on its own timer. Because it
    // is remembered by call position, the calls must stay in the same order on every composition.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // With RepeatMode.Reverse, each half-cycle lasts durationMillis. For example, a bar with a 300
    // ms duration and a peak of 10 climbs from 0.25 to 10 in 300 ms and falls back in another 300
    // ms, so it never reaches zero height.
    val height by infiniteTransition.animateFloat(
        initialValue = 0.25f,
        targetValue = size,
        animationSpec = infiniteRepeatable(
            tween(durationMillis, easing = androidx.compose.animation.core.LinearEasing),
            RepeatMode.Reverse
        ),
        label = ""
    )
    // Reading the delegated value here makes the calling composable recompose on each animation
    // frame.
    return height
}
