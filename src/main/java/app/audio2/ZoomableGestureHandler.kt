/*
 * Drives two animatables from transform gestures, one for scale and one for a packed offset. Each
 * update multiplies the current scale by the zoom factor and computes an offset that keeps the
 * content under the centroid in place. It then launches ZoomOffsetAnimator with that offset, a pan
 * term and x and y ranges derived from the view size. Gesture end calls onEnd, writes g_2.c into
 * offsetState and may launch animations toward panFactor and bounds. The instance only forwards to
 * companion functions that take every value as a parameter.
 */
package app.audio2

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import c5.g_2

import jf0.u_2

import k2.b_2
import k2.o_2
import k2.p_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import androidx.compose.runtime.MutableState

import n5.g0_2
import n5.p0_2

class ZoomableGestureHandler(
    private val onStart: () -> Unit,
    private val scaleAnimatable: b_2<Float, o_2>,
    private val minScale: Float,
    private val maxScale: Float,
    private val offsetAnimatable: b_2<g_2, p_2>,
    private val zoomEnabled: Boolean,
    private val scope: CoroutineScope,
    private val offsetState: MutableState<g_2>,
    private val onEnd: () -> Unit,
    private val panFactor: Float,
    private val panEnabled: Boolean,
    private val bounds: Long,
) : PointerInputEventHandler {
    /**
     * Each detector callback forwards to a companion function with the constructor values, and
     * this@invoke supplies the size, read through b(), that sets the offset ranges.
     */
    override suspend operator fun p0_2.invoke() {
        detectTransformGestures(
            onGestureStart = { change -> handleCallback(onStart, change) },
            onGesture = { centroid, pan, zoom, rotation, change, changes -> handleGestureUpdate(scaleAnimatable, minScale, maxScale, offsetAnimatable, zoomEnabled, this@invoke, scope, offsetState, centroid, pan, zoom, rotation, change, changes) },
            onGestureEnd = { change -> handleGestureEnd(onEnd, scaleAnimatable, panFactor, scope, panEnabled, offsetState, offsetAnimatable, bounds, change) }
        )
    }

    companion object {
        private fun runCallback(function: () -> Unit, it: g0_2) {
            function.invoke()
        }

        internal fun handleCallback(function: () -> Unit, change: g0_2) = runCallback(function, change)

        private fun applyZoomGesture(
            scaleAnimatable: b_2<Float, o_2>,
            minScale: Float,
            maxScale: Float,
            offsetAnimatable: b_2<g_2, p_2>,
            zoomEnabled: Boolean,
            pointerScope: p0_2,
            scope: CoroutineScope,
            offsetState: MutableState<g_2>,
            centroid: g_2,
            pan: g_2,
            zoom: Float,
            rotation: Float,
            change: g0_2,
            changes: List<*>
        ) {
            var stored = readOffsetValue(offsetState)
            // If g_2.l holds for the stored value and g_2.c, which finishZoomGesture writes at
            // each gesture end, the current centroid is stored instead; otherwise the stored value
            // is written back unchanged.
            stored = if (g_2.l(stored, g_2.c)) centroid.a else readOffsetValue(offsetState)
            writeOffsetValue(offsetState, stored)
            val currentScale = (scaleAnimatable.v() as Number).toFloat()
            // Zoom multiplies the scale read just above, so successive updates compound; u_2.H
            // receives that product with minScale and maxScale.
            val newScale = u_2.H(currentScale * zoom, minScale, maxScale)
            val currentOffset = offsetAnimatable.v() as g_2
            // Offsets are packed as the raw bits of x (high 32 bits) and y (low 32 bits)
            val offsetX = Float.fromBits((currentOffset.a shr 32).toInt())
            val dx = offsetX - Float.fromBits((centroid.a shr 32).toInt())
            // Scaling the offset's distance from the centroid by k keeps the content point under
            // the centroid fixed. Example: currentScale 2, zoom 1.5, newScale 3, so k = 0.5;
            // offsetX -100 and centroid x 200 give dx -300 and new x -250, and content x 150 sits
            // at 200 both before and after.
            val k = (newScale / currentScale) - 1f
            val offsetY = Float.fromBits((currentOffset.a and 0xffffffffL).toInt())
            val dy = offsetY - Float.fromBits((centroid.a and 0xffffffffL).toInt())
            // Masking y before the OR keeps a negative y's sign-extended bits out of the x word,
            // as in ZoomOffsetAnimator.
            val panDefault = ((dx * k + offsetX).toRawBits().toLong() shl 32) or
                ((dy * k + offsetY).toRawBits().toLong() and 0xffffffffL)
            // Size is packed as width (high 32 bits) and height (low 32 bits)
            val rangeStart = (pointerScope.b() shr 32).toInt() - (pointerScope.b() shr 32).toInt() * newScale
            val rangeEnd = 0f
            // The y range runs from height minus height times scale up to zero, as for x.
            val minY = (pointerScope.b() and 0xffffffffL).toInt() - (pointerScope.b() and 0xffffffffL).toInt() * newScale
            val maxY = 0f
            // With zoomEnabled, pan.a and the scale as read now, minus one, go to g_2.y; otherwise
            // g_2.c is used, and ZoomOffsetAnimator adds this to panDefault.
            val targetOffset = if (zoomEnabled) g_2.y(pan.a, (scaleAnimatable.v() as Number).toFloat() - 1f) else g_2.c
            // Launching returns control to the detector at once, and each update starts its own
            // coroutine in scope.
            scope.launch {
                ZoomOffsetAnimator(
                    scaleAnimatable, newScale, offsetAnimatable,
                    panDefault,
                    targetOffset,
                    rangeStart, rangeEnd,
                    minY, maxY
                ).run()
            }
        }

        internal fun handleGestureUpdate(
            scaleAnimatable: b_2<Float, o_2>,
            minScale: Float,
            maxScale: Float,
            offsetAnimatable: b_2<g_2, p_2>,
            zoomEnabled: Boolean,
            pointerScope: p0_2,
            scope: CoroutineScope,
            offsetState: MutableState<g_2>,
            centroid: g_2,
            pan: g_2,
            zoom: Float,
            rotation: Float,
            change: g0_2,
            changes: List<*>
        ) = applyZoomGesture(scaleAnimatable, minScale, maxScale, offsetAnimatable, zoomEnabled, pointerScope, scope, offsetState, centroid, pan, zoom, rotation, change, changes)

        private fun finishZoomGesture(
            function: () -> Unit,
            scaleAnimatable: b_2<Float, o_2>,
            panFactor: Float,
            scope: CoroutineScope,
            panEnabled: Boolean,
            offsetState: MutableState<g_2>,
            offsetAnimatable: b_2<g_2, p_2>,
            bounds: Long,
            it: g0_2
        ) {
            function.invoke()
            writeOffsetValue(offsetState, g_2.c)
            // This is an exact float comparison: the pan toward bounds starts only when the
            // current scale equals panFactor, so 1f matches 1f but 1.0000001f does not.
            val nullableBoolean = ((scaleAnimatable.v() as Number).toFloat() == panFactor)
            if (nullableBoolean) {
                scope.launch {
                    ZoomPanAnimation(offsetAnimatable, bounds).run()
                }
            }
            // This is checked independently of the branch above, so when both hold, two coroutines
            // drive offsetAnimatable toward bounds at once.
            if (panEnabled) {
                scope.launch {
                    // Here this is the launched coroutine's scope, so both async children belong
                    // to this launch, which completes only after they do.
                    ZoomAnimationsLauncher(scaleAnimatable, panFactor, offsetAnimatable, bounds, this).run()
                }
            }
        }

        internal fun handleGestureEnd(
            function: () -> Unit,
            scaleAnimatable: b_2<Float, o_2>,
            panFactor: Float,
            scope: CoroutineScope,
            panEnabled: Boolean,
            offsetState: MutableState<g_2>,
            offsetAnimatable: b_2<g_2, p_2>,
            bounds: Long,
            change: g0_2
        ) = finishZoomGesture(function, scaleAnimatable, panFactor, scope, panEnabled, offsetState, offsetAnimatable, bounds, change)
    }
}
