/*
 * Keeps a video trimmer's time values and derived pixel layout in Compose MutableState, each
 * exposed through a plain property. recalculateLayout turns times into pixels using width /
 * startPosition as the scale, and updateRange, updateStartPosition, updateWidthAndOffset and
 * seekTo each write their inputs and then call it. The compute*Range methods map a pixel drag back
 * to a (start, end) time pair without writing position or duration, and they set modified.
 * setWindow skips the recalculation, so new window bounds reach the offsets only on a later update
 * call.
 */
package app.media.trimmer

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import kotlin.math.max

open class VideoTrimmerState(startPosition: Long, windowStart: Long, windowEnd: Long, position: Long, duration: Long, enabled: Boolean) {
    /**
     * Saves the five time values, the enabled flag and modified as a list in that order, and
     * restores them by casting each index back. Playhead and layout are not saved, so they restart
     * at 0 until an update call.
     */
    companion object {
        @Stable
        val Saver: Saver<VideoTrimmerState, Any> = listSaver(
            save = {
                listOf(it.startPosition, it.windowStart, it.windowEnd, it.position, it.duration, it.isEnabled, it.modified)
            },
            restore = {
                VideoTrimmerState(
                    it[0] as Long,
                    it[1] as Long,
                    it[2] as Long,
                    it[3] as Long,
                    it[4] as Long,
                    it[5] as Boolean,
                ).also { state ->
                    state.modified = it[6] as Boolean
                }
            }
        )
    }

    /**
     * Divides width in recalculateLayout, so this is the time span mapped onto the whole width.
     */
    val startPositionState = mutableStateOf(startPosition)
    var startPosition: Long
        get() = startPositionState.value
        set(value) {
            startPositionState.value = value
        }

    val windowStartState = mutableStateOf(windowStart)
    var windowStart: Long
        get() = windowStartState.value
        set(value) {
            windowStartState.value = value
        }

    val windowEndState = mutableStateOf(windowEnd)
    var windowEnd: Long
        get() = windowEndState.value
        set(value) {
            windowEndState.value = value
        }

    val positionState = mutableStateOf(position)
    var position: Long
        get() = positionState.value
        set(value) {
            positionState.value = value
        }

    val durationState = mutableStateOf(duration)
    var duration: Long
        get() = durationState.value
        set(value) {
            durationState.value = value
        }

    val playheadState = mutableStateOf(0L)
    var playhead: Long
        get() = playheadState.value
        set(value) {
            playheadState.value = value
        }

    val enabledState = mutableStateOf(enabled)
    var isEnabled: Boolean
        get() = enabledState.value
        set(value) {
            enabledState.value = value
        }

    /**
     * Set by every compute*Range call; once true, recalculateLayout derives rightOffset from
     * duration even while duration is 0.
     */
    @Stable
    var modified: Boolean = false

    /**
     * Read-only view of [startPosition]
     */
    val copyStartPosition: Long get() = startPosition

    /**
     * Read-only view of [windowStart]
     */
    val copyWindowStart: Long get() = windowStart

    /**
     * Read-only view of [windowEnd]
     */
    val copyWindowEnd: Long get() = windowEnd

    /**
     * Read-only view of [position]
     */
    val copyPosition: Long get() = position

    /**
     * Read-only view of [duration]
     */
    val copyDuration: Long get() = duration

    /**
     * Read-only view of [playhead]
     */
    val copyPlayhead: Long get() = playhead

    // Layout State

    val widthState = mutableStateOf(0f)
    @Stable
    var width: Float
        get() = widthState.value
        set(value) {
            widthState.value = value
        }

    val startOffsetState = mutableStateOf(0f)
    @Stable
    var startOffset: Float
        get() = startOffsetState.value
        set(value) {
            startOffsetState.value = value
        }

    val pixelsPerUnitState = mutableStateOf(0f)
    @Stable
    var pixelsPerUnit: Float
        get() = pixelsPerUnitState.value
        set(value) {
            pixelsPerUnitState.value = value
        }

    val maxSelectionState = mutableStateOf(0f)
    @Stable
    var maxSelection: Float
        get() = maxSelectionState.value
        set(value) {
            maxSelectionState.value = value
        }

    val minSelectionState = mutableStateOf(0f)
    @Stable
    var minSelection: Float
        get() = minSelectionState.value
        set(value) {
            minSelectionState.value = value
        }

    val leftOffsetState = mutableStateOf(0f)
    @Stable
    var leftOffset: Float
        get() = leftOffsetState.value
        set(value) {
            leftOffsetState.value = value
        }

    val rightOffsetState = mutableStateOf(0f)
    @Stable
    var rightOffset: Float
        get() = rightOffsetState.value
        set(value) {
            rightOffsetState.value = value
        }

    val trailingOffsetState = mutableStateOf(0f)
    @Stable
    var trailingOffset: Float
        get() = trailingOffsetState.value
        set(value) {
            trailingOffsetState.value = value
        }

    fun recalculateLayout() {
        // Example: width 1000 and startPosition 10000 give 0.1 px per unit; windowEnd 5000 gives
        // maxSelection 500, and position 2000 gives leftOffset 200.
        pixelsPerUnit = width / startPosition
        maxSelection = (pixelsPerUnit * windowEnd).let { if (it > width) width else it }
        // Takes the larger of windowStart in pixels and startOffset, each capped at maxSelection,
        // so minSelection never exceeds maxSelection as the coerceIn below requires; windowStart
        // 1000 and startOffset 50 give 100.
        minSelection = max(pixelsPerUnit * windowStart, startOffset.let { if (it > maxSelection) maxSelection else it }).let { if (it > maxSelection) maxSelection else it }
        leftOffset = pixelsPerUnit * position
        // An unset duration spans the maximum selection until the range has been modified
        rightOffset = (if (modified || duration != 0L) {
            // rightOffset is a span measured from leftOffset, not an edge. duration - position is
            // clamped to the window in time units, then scaled; duration 3000 gives 1000, then 100
            // px.
            pixelsPerUnit * (duration - position).coerceIn(windowStart, windowEnd)
        } else {
            maxSelection
        }).coerceIn(minSelection, maxSelection)
        trailingOffset = pixelsPerUnit * playhead
    }

    fun updateRange(newPosition: Long, newDuration: Long) {
        if (position != newPosition) { position = newPosition }
        if (duration != newDuration) { duration = newDuration }
        playhead = 0
        recalculateLayout()
    }

    fun updateStartPosition(newStartPosition: Long) {
        startPosition = newStartPosition
        recalculateLayout()
    }

    @Stable
    fun updateWidthAndOffset(width: Float, startOffset: Float) {
        this.width = width
        this.startOffset = startOffset
        recalculateLayout()
    }

    fun setWindow(start: Long, end: Long) {
        windowStart = start
        windowEnd = end
    }

    @Stable
    fun computeStartRange(dragAmount: Float): Pair<Long, Long> {
        val offset = (leftOffset + dragAmount).coerceIn(0f, width - rightOffset)
        val newLeft = offset / pixelsPerUnit
        val newRight = newLeft + (rightOffset / pixelsPerUnit)
        modified = true
        return Pair(newLeft.toLong(), newRight.toLong())
    }

    @Stable
    fun computeEndRange(dragAmount: Float): Pair<Long, Long> {
        val newRight = (rightOffset + dragAmount).coerceAtLeast(minSelection)
        modified = true
        return if (newRight > maxSelection) {
            val offset = newRight - maxSelection
            val clampedRight = if (newRight > maxSelection) { maxSelection } else { newRight }
            val newLeft = leftOffset + offset

            val maxDragOffset = maxSelection

            val maxLeft = (width - maxDragOffset)
            val left = if (newLeft > maxLeft) { maxLeft } else { newLeft }

            Pair(
                (left / pixelsPerUnit).toLong(),
                ((left + clampedRight) / pixelsPerUnit).toLong()
            )
        } else {
            Pair((leftOffset / pixelsPerUnit).toLong(), ((leftOffset + newRight) / pixelsPerUnit).toLong())
        }
    }

    @Stable
    fun computeDragRange(dragAmount: Float): Pair<Long, Long> {
        // Moves only the start: the end stays at leftOffset + rightOffset, and the start stops
        // minSelection short of it. Example: leftOffset 200, rightOffset 100, minSelection 100,
        // drag 50 clamps to 200, giving (2000, 3000).
        val offset = (leftOffset + dragAmount).coerceIn(0f, leftOffset + rightOffset - minSelection)
        val newStart = (offset / pixelsPerUnit).toLong()
        val newEnd = ((rightOffset + leftOffset) / pixelsPerUnit).toLong()
        modified = true

        return Pair(newStart, newEnd)
    }

    fun seekTo(playheadPos: Long) {
        // Recalculating after the write moves trailingOffset to the new playhead.
        playhead = playheadPos
        recalculateLayout()
    }
}
