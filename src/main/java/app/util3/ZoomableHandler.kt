/*
 * Turns multi-touch zoom gestures into animated scale and offset changes for a zoomable element.
 * invoke hands three callbacks to AppUtils.detectZoomGestures: a reset that calls onZoomReset, a
 * per-event step that computes a clamped target scale and offset, and an end step that calls
 * onZoomEnd and may snap or reset. Constructor values are captured once and passed explicitly into
 * the private helpers. Every animation runs in its own coroutine launched in the supplied scope,
 * so the gesture callbacks return without waiting for it.
 */
package app.util3

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import c5.g_2
import g4.p2_2
import k2.b_2
import k2.o_2
import k2.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n5.g0_2
import n5.p0_2

class ZoomableHandler(
    private val onZoomReset: () -> Unit,
    private val scaleAnimatable: b_2<Float, o_2>,
    private val minScale: Float,
    private val maxScale: Float,
    private val offsetAnimatable: b_2<g_2, p_2>,
    private val zoomAroundCentroid: Boolean,
    private val scope: CoroutineScope,
    private val offsetHolder: p2_2<g_2>,
    private val onZoomEnd: () -> Unit,
    private val restScale: Float,
    private val resetOnOverflow: Boolean,
    private val containerSize: Long
) : PointerInputEventHandler {
    override suspend fun p0_2.invoke() {
        AppUtils.detectZoomGestures(
            pointerScope = this@invoke,
            onGestureReset = { size ->
                invokeCallback(onZoomReset, size)
            },
            onGesture = { centroid, pan, zoom, rotation, size, list ->
                applyTransform(
                    scaleAnimatable,
                    minScale,
                    maxScale,
                    offsetAnimatable,
                    zoomAroundCentroid,
                    this@invoke,
                    scope,
                    offsetHolder,
                    centroid,
                    pan,
                    zoom,
                    rotation,
                    size,
                    list
                )
            },
            onGestureEnd = { size ->
                finishTransform(
                    onZoomEnd,
                    scaleAnimatable,
                    restScale,
                    scope,
                    resetOnOverflow,
                    offsetHolder,
                    offsetAnimatable,
                    containerSize,
                    size
                )
            }
        )
    }

    /**
     * The size argument is ignored, and only the callback runs.
     */
    private fun invokeCallback(callback: () -> Unit, size: g0_2) {
        callback()
    }

    private fun applyTransform(
        scaleAnimatable: b_2<Float, o_2>,
        minScale: Float,
        maxScale: Float,
        offsetAnimatable: b_2<g_2, p_2>,
        zoomAroundCentroid: Boolean,
        pointerScope: p0_2,
        scope: CoroutineScope,
        offsetHolder: p2_2<g_2>,
        centroid: g_2,
        pan: g_2,
        zoom: Float,
        rotation: Float,
        size: g0_2,
        list: List<*>
    ) {
        val delayValue = AppUtils.getDelayValue(offsetHolder)
        // When the holder's delayed value equals g_2.c, the offset holder takes the current
        // centroid. Otherwise it is written back with its own current value.
        if (g_2.l(delayValue, g_2.c)) {
            AppUtils.setOffsetValue(offsetHolder, centroid.a)
        } else {
            AppUtils.setOffsetValue(offsetHolder, AppUtils.getOffsetValue(offsetHolder))
        }
        val scaleValue = scaleAnimatable.v()
        // The target scale is the current scale times the zoom factor, clamped to the range
        // minScale to maxScale. For example, current 2, zoom 1.5 and max 2.5 give 3, which is
        // clamped to 2.5.
        val targetScale = (scaleAnimatable.v() * zoom).coerceIn(minScale, maxScale)
        // The fractional change in scale. With the values above it is 2.5 / 2 - 1 = 0.25, and it
        // is negative when zooming out.
        val scaleChange = targetScale / scaleValue - 1f

        // Offsets hold x and y as float bit patterns packed into one Long (x high, y low)
        val offsetX = Float.fromBits((offsetAnimatable.v().a shr 32).toInt())
        val offsetY = Float.fromBits((offsetAnimatable.v().a and 0xFFFFFFFFL).toInt())
        val centroidX = Float.fromBits((centroid.a shr 32).toInt())
        val centroidY = Float.fromBits((centroid.a and 0xFFFFFFFFL).toInt())

        // The offset moves away from the centroid in proportion to the scale change, so the point
        // under the fingers stays roughly fixed. For example, offsetX 100, centroidX 300 and
        // change 0.25 give 100 + (-200 × 0.25) = 50.
        val targetOffsetX = offsetX + (offsetX - centroidX) * scaleChange
        val targetOffsetY = offsetY + (offsetY - centroidY) * scaleChange
        // The target offset is packed back into a Long in the same layout that the existing
        // comment above describes for reading offsets.
        val targetOffset = (targetOffsetX.toRawBits().toLong() shl 32) or (targetOffsetY.toRawBits().toLong() and 0xFFFFFFFFL)
        // With zoomAroundCentroid set, g_2.y combines the pan with the current scale minus one.
        // Otherwise g_2.c is passed.
        val adjustedCentroid = if (zoomAroundCentroid) {
            g_2.y(pan.a, scaleAnimatable.v() - 1f)
        } else {
            g_2.c
        }

        // The pointer area size holds width and height as ints packed into one Long
        val screenWidth = (pointerScope.b() shr 32).toInt().toFloat()
        val screenHeight = (pointerScope.b() and 0xFFFFFFFFL).toInt().toFloat()
        // The bounds grow with the target scale. For a width of 1000 and a scale of 2, the left
        // bound is -1000, while the right bound passed below is fixed at 0. The vertical bounds
        // are minus and plus the height times the scale.
        val targetBoundLeft = screenWidth - screenWidth * targetScale
        val targetBoundTop = -(screenHeight * targetScale)
        val targetBoundBottom = screenHeight * targetScale
        // Each gesture event launches a new animation coroutine toward its freshly computed
        // target.
        scope.launch {
            ZoomOffsetAnimation(
                scaleAnimatable,
                targetScale,
                offsetAnimatable,
                targetOffset,
                adjustedCentroid,
                targetBoundLeft,
                0.0f,
                targetBoundTop,
                targetBoundBottom
            )
        }
    }

    private fun finishTransform(
        onZoomEnd: () -> Unit,
        scaleAnimatable: b_2<Float, o_2>,
        restScale: Float,
        scope: CoroutineScope,
        resetOnOverflow: Boolean,
        offsetHolder: p2_2<g_2>,
        offsetAnimatable: b_2<g_2, p_2>,
        containerSize: Long,
        size: g0_2
    ) {
        // onZoomEnd runs before any snap or reset animation starts.
        onZoomEnd()
        AppUtils.scheduleDelayedUpdate(offsetHolder, g_2.c)
        // This is an exact float comparison, done with the scale as it stands when the gesture
        // ends.
        if (scaleAnimatable.v() == restScale) {
            scope.launch {
                ZoomOffsetSnap(offsetAnimatable, containerSize)
            }
        }
        // This check is separate from the one above. When the scale equals restScale and
        // resetOnOverflow is true, both the snap and the reset animations are launched.
        if (resetOnOverflow) {
            scope.launch {
                ZoomAnimationLauncher(
                    scaleAnimatable,
                    restScale,
                    offsetAnimatable,
                    containerSize
                )
            }
        }
    }
}
