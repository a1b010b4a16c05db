/*
 * Adds pinch-zoom and drag-to-pan to any composable. Transform gestures write scale and offset
 * state, which a graphicsLayer and an animated offset then draw. A second pointer handler consumes
 * every pointer change while scale is above 1, so the gesture is not passed on. Offsets are
 * clamped so that they never go above 0.
 */
package media.player.ui

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.allowLayoutTransform(
    minScale: Float = 1f,
    maxScale: Float = 8f,
    isEnabled: Boolean = true,
): Modifier = this then composed {
    // Starts at 1 and is clamped to [minScale, maxScale] on each gesture. It is read by
    // graphicsLayer and by the consuming handler.
    var scale by remember { mutableStateOf(1f) }
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }
    // Never reassigned, so scaling always pivots at the center.
    var scaleOffset by remember { mutableStateOf(TransformOrigin.Center) }

    // Offsets are truncated to whole pixels and animated, so jumps in the offset ease in rather
    // than snap.
    val animatedOffset by animateIntOffsetAsState(
        IntOffset(
            x = offsetX.toInt(),
            y = offsetY.toInt()
        )
    )
    Modifier
        .offset {
            animatedOffset
        }
        .graphicsLayer(
            scaleX = scale,
            scaleY = scale,
            transformOrigin = scaleOffset
        )
        .pointerInput(minScale, maxScale, isEnabled) {
            if (isEnabled && maxScale > 1f) {
                // Reads events until no pointer is pressed, then waits for the next gesture.
                awaitEachGesture {
                    do {
                        val event = awaitPointerEvent()
                        // While zoomed in, keep the gesture from reaching the parent
                        if (scale > 1f) {
                            // Scale is read on each event, so consuming can start partway through
                            // a gesture once zoom passes 1.
                            event.changes.forEach { it.consume() }
                        }
                    } while (event.changes.any { it.pressed })
                }
            }
        }
        .pointerInput(minScale, maxScale, isEnabled) {
            // When disabled, gestures leave the current scale and offset in place.
            if (!isEnabled) return@pointerInput
            detectTransformGestures { _, pan, zoom, _ ->
                scale = (scale * zoom).coerceIn(minScale, maxScale)
                // Pan is multiplied by the new scale, so at scale 2 a 10px drag moves the offset
                // 20px.
                offsetX = coerceOffsetX(offsetX, pan.x * scale)
                offsetY = coerceOffsetY(offsetY, pan.y * scale)
            }
        }
}

/** Adds [delta] to a horizontal offset, never letting the result go above 0. */
fun coerceOffsetX(offset: Float, delta: Float): Float {
    // There is no lower bound. For example, -30 + 10 = -20 is kept, but -5 + 10 = 5 becomes 0.
    val result = offset + delta
    if (result > 0f) {
        return 0f
    }
    return result
}

/** Adds [delta] to a vertical offset, never letting the result go above 0. */
fun coerceOffsetY(offset: Float, delta: Float): Float {
    // Same rule as coerceOffsetX, applied to the vertical axis.
    val result = offset + delta
    if (result > 0f) {
        return 0f
    }
    return result
}
