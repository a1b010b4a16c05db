/*
 * Animates one floating reaction that drifts sideways to a random spot, rises toward a target
 * height and fades out, all over 1500 ms. Three Animatables are recreated for each reaction key
 * and driven by concurrent coroutines in one LaunchedEffect. The caller's content receives their
 * current values as TransitionData.
 */
package com.zoho.rtcp_player.composable.Animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.liveStreaming.domain.entities.TransitionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random

@Composable
fun AnimateRemoteReaction(
    yBaseDp: Float,
    xSpreadDp: Float,
    spreadScale: Float,
    startY: Float,
    reactionKey: Int,
    content: @Composable (TransitionData) -> Unit

) {
    val localDensity = LocalDensity.current
    val yBase: Float
    val xSpread: Float
    with(localDensity) {
        // The target height is moved 150 dp lower before pixel conversion and later divided by
        // 1.5; e.g. yBaseDp 450 gives 300 dp, whose pixel value over 1.5 is the final Y.
        yBase = (yBaseDp - 150).dp.toPx()
        xSpread = xSpreadDp.dp.toPx()
    }

    // A new reaction key starts the animation from fresh values
    val offsetXAnim = remember(reactionKey) { Animatable(xSpread * spreadScale) }
    val offsetYAnim = remember(reactionKey) { Animatable(startY) }
    val alphaAnim = remember(reactionKey) { Animatable(1f) }

    // Keyed on reactionKey, so a new key cancels the running animations and restarts all three.
    LaunchedEffect(reactionKey) {
        launch(Dispatchers.Default) {
            // The end X lies between 200 px left and 100 px right of the start X, so the drift
            // leans left.
            val randomX =
                Random.nextDouble(xSpread * spreadScale - 200.0, xSpread * spreadScale + 100.0)
            offsetXAnim.animateTo(
                randomX.toFloat(),
                animationSpec = keyframes { durationMillis = 1500 }
            )
        }

        launch(Dispatchers.Main) {
            offsetYAnim.animateTo(
                yBase / 1.5f,
                animationSpec = keyframes { durationMillis = 1500 }
            )
        }

        launch(Dispatchers.Main) {
            alphaAnim.animateTo(
                0f,
                animationSpec = keyframes { durationMillis = 1500 }
            )
        }
    }

    // Reading each value here makes this composable recompose on every animation frame.
    content(TransitionData(IntOffset(offsetXAnim.value.toInt(), offsetYAnim.value.toInt()), alphaAnim.value))

}
