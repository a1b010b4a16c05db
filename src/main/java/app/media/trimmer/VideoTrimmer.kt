/*
 * Draws a video trim bar and reports the chosen range through a callback. The outer box supplies
 * its width to the state, and the state's pixel offsets then place the slider, its two edge
 * handles and an optional playhead. Each horizontal drag passes its pixel delta to one of the
 * state's range functions: the slider body uses computeStartRange, the leading handle
 * computeDragRange and the trailing handle computeEndRange. The returned pair is clamped to
 * 0..state.startPosition before it reaches onSelectionChange. updateWidthAndOffset runs on every
 * composition before DrawSlider reads the offsets, and rememberVideoTrimmerState keeps one
 * saveable state instance across recreation.
 */
package app.media.trimmer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * BoxWithConstraints is needed so the implementation can read constraints.maxWidth; every other
 * argument is passed through unchanged.
 */
@Composable
fun VideoTrimmer(
    state: VideoTrimmerState,
    modifier: Modifier = Modifier,
    colors: BrushColorScheme = defaultVideoTrimmerColors(),
    shape: CornerSize = CornerSize(8.dp),
    border: BorderStroke = BorderStroke(2.dp, Color.Black),
    handleBorder: BorderStroke = BorderStroke(2.dp, Color.Yellow),
    onSelectionChange: ((Long, Long) -> Unit)? = null,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxSize()
    ) {
        VideoTrimmerImpl(
            state = state,
            colors = colors,
            shape = shape,
            border = border,
            handleBorder = handleBorder,
            onSelectionChange = onSelectionChange,
            overlay = overlay
        )
    }
}

@Composable
private fun BoxWithConstraintsScope.VideoTrimmerImpl(
    state: VideoTrimmerState,
    colors: BrushColorScheme,
    shape: CornerSize,
    border: BorderStroke,
    handleBorder: BorderStroke,
    onSelectionChange: ((Long, Long) -> Unit)? = null,
    overlay: (@Composable BoxScope.() -> Unit)? = null
) {
    // The state holds the video's length as startPosition and the selection as position..duration
    // (its constructor's order: duration, min and max selection, selection start and end).
    // Nothing is drawn and no selection is reported while the duration or window end is zero or
    // negative, so callers never get a range for an unloaded video.
    if (state.startPosition <= 0L || state.windowEnd <= 0L) return

    val density = LocalDensity.current
    // The 32.dp slop is converted to pixels and goes to the state as the second argument. With a
    // 2.dp border, 2 / 1.3 × 2 ≈ 3.08dp is taken off the width (about 6.15px at density 2). This
    // matches the padding of border.width / 1.3 that DrawSlider applies on each side.
    val edgeSlop = with(density) { 32.dp.toPx() }

    // Available width less the slider padding on both sides
    state.updateWidthAndOffset(
        constraints.maxWidth - with(density) { (border.width / 1.3f * 2).toPx() },
        edgeSlop
    )

    // Box stacks its children in call order, so the overlay is drawn first and the slider sits on
    // top of it. Clip, border and background all share one rounded shape, so their corners line
    // up.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(shape))
            .border(border.width, border.brush, RoundedCornerShape(shape))
            .background(colors.backgroundColor, RoundedCornerShape(shape))
    ) {
        // Render the custom UI.
        overlay?.invoke(this)

        DrawSlider(
            state = state,
            colors = colors,
            border = border,
            shape = shape,
            handleBorder = handleBorder,
            onSelectionChange = onSelectionChange
        )
    }

    // The effect runs after composition and restarts only when startPosition changes, so the first
    // range is reported once and resent only on that change, not on drags.
    LaunchedEffect(state.startPosition) {
        val (selectionStart, selectionEnd) = getSelectionRange(state)
        onSelectionChange?.invoke(selectionStart, selectionEnd)
    }
}

// Function to get selection range with default values
fun getSelectionRange(state: VideoTrimmerState): Pair<Long, Long> {
    // A value of -1 is treated as unset. An unset start becomes 0, and an unset end becomes
    // maxSelection divided by pixelsPerUnit, truncated. For example, 30000 / 2.0 gives 15000.
    val selectionStart = if (state.position == -1L) 0L else state.position
    val selectionEnd = if (state.duration == -1L) {
        (state.maxSelection / state.pixelsPerUnit).toLong()
    } else state.duration

    return selectionStart to selectionEnd
}

// Function to manage drag start
fun dragStart(
    state: VideoTrimmerState,
    onSelectionChange: ((Long, Long) -> Unit)?,
    offsetX: Float
) {
    // offsetX is the per-event drag delta in pixels from detectHorizontalDragGestures, not an
    // absolute position. Only the reported pair is clamped; whatever computeDragRange stores is
    // left as it is. For example, (-200, 65000) with startPosition 60000 is reported as (0,
    // 60000).
    val (newStartPosition, newEndPosition) = state.computeDragRange(offsetX)

    // Notify selection change if provided, clamped to the video duration
    if (onSelectionChange != null) {
        onSelectionChange(
            if (newStartPosition < 0L) 0L else newStartPosition,
            if (newEndPosition > state.startPosition) state.startPosition else newEndPosition
        )
    }
}

// Function to manage drag end
fun dragEnd(
    state: VideoTrimmerState,
    onSelectionChange: ((Long, Long) -> Unit)?,
    offsetX: Float
) {
    // This works the same way as dragStart but uses computeEndRange, and the range is clamped the
    // same way.
    val (newStartPosition, newEndPosition) = state.computeEndRange(offsetX)

    // Notify selection change if provided, clamped to the video duration
    if (onSelectionChange != null) {
        onSelectionChange(
            if (newStartPosition < 0L) 0L else newStartPosition,
            if (newEndPosition > state.startPosition) state.startPosition else newEndPosition
        )
    }
}

@Composable
private fun DrawSlider(
    state: VideoTrimmerState,
    colors: BrushColorScheme,
    border: BorderStroke,
    shape: CornerSize,
    handleBorder: BorderStroke,
    onSelectionChange: ((Long, Long) -> Unit)?
) {
    // The slider is offset by leftOffset and sized by rightOffset, both converted from pixels to
    // dp. The padding applied after the offset trims border.width / 1.3 from each side inside that
    // box.
    val density = LocalDensity.current

    // Border (slider)
    Box(
        modifier = Modifier
            .offset(x = with(density) { state.leftOffset.toDp() })
            .padding(border.width / 1.3f)
            .fillMaxHeight()
            .width(with(density) { state.rightOffset.toDp() })
            .clip(RoundedCornerShape(shape))
            .border(handleBorder, RoundedCornerShape(shape))
            .background(colors.sliderColor, RoundedCornerShape(shape))
            .pointerInput(Unit) {
                // Dragging the slider body moves the whole selection
                detectHorizontalDragGestures { _, dragAmount ->
                    val (newStartPosition, newEndPosition) = state.computeStartRange(dragAmount)
                    // Because pointerInput is keyed on Unit, the detector is not restarted on
                    // recomposition. The block keeps the state and callback it captured when it
                    // started.
                    if (onSelectionChange != null) {
                        onSelectionChange(
                            if (newStartPosition < 0L) 0L else newStartPosition,
                            if (newEndPosition > state.startPosition) state.startPosition else newEndPosition
                        )
                    }
                }
            }
    ) {
        // The playhead is drawn only when isEnabled is set, at trailingOffset pixels from the
        // slider's start.
        if (state.isEnabled) {
            DrawProgress(
                offsetX = with(density) { state.trailingOffset.toDp() },
                background = colors.progressColor
            )
        }

        // Leading handle
        DrawHandle(
            colors = colors,
            state = state,
            isStart = true,
            onDrag = { dragStart(state, onSelectionChange, it) }
        )

        // Trailing handle
        DrawHandle(
            colors = colors,
            state = state,
            isStart = false,
            onDrag = { dragEnd(state, onSelectionChange, it) }
        )
    }
}

/**
 * The handle width is startOffset capped at state.width. The leading handle is shifted left by
 * half its width and the trailing one right, so each straddles a slider edge. For example,
 * startOffset 80px with width 60px at density 2 gives a 30dp handle shifted by ±15dp.
 */
@Composable
private fun BoxScope.DrawHandle(
    colors: BrushColorScheme,
    state: VideoTrimmerState,
    isStart: Boolean,
    onDrag: (offsetX: Float) -> Unit
) {
    val horizontalAlignment = when {
        isStart -> Alignment.CenterStart
        else -> Alignment.CenterEnd
    }
    // Measure out the width of the handle interactive area.
    val density = LocalDensity.current
    val handleSize = with(density) { state.startOffset.coerceAtMost(state.width).toDp() }

    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(handleSize) // handle width
            .offset(
                x = when {
                    isStart -> -(handleSize / 2)
                    else -> handleSize / 2
                }
            )
            .pointerInput(Unit) {
                // Only the drag delta is forwarded; the change is not consumed here.
                detectHorizontalDragGestures { _, dragAmount -> onDrag(dragAmount) }
            }
            .align(horizontalAlignment)
    ) {
        // "Notch"
        val notchOffset = handleSize / 2 + 4.dp
        // The notch is moved half the handle width plus 4dp back toward the slider. For the
        // leading handle, 15dp + 4dp from an edge sitting 15dp outside the slider places it 4dp
        // inside the slider edge.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = 14.dp)
                .offset(x = if (!isStart) -notchOffset else notchOffset)
                .clip(RoundedCornerShape(50))
                .width(3.dp)
                .align(horizontalAlignment)
                .background(colors.handleColor)
        )
    }
}

/**
 * The offset comes before the background, so the 2dp line itself is moved rather than just its
 * layout slot.
 */
@Composable
private fun DrawProgress(
    offsetX: Dp,
    background: Color
) {
    // Draw the playhead.
    Spacer(
        modifier = Modifier
            .width(2.dp) // progress bar width
            .fillMaxHeight()
            .offset(x = offsetX)
            .background(background)
    )
}

@Preview
@Composable
fun VideoTrimmerPreview() {
    // The preview builds a 60000 duration with a 0..10000 selection and the playhead enabled, in a
    // 48dp-tall bar.
    VideoTrimmer(
        state = VideoTrimmerState(60000L, 1000L, 30000L, 0L, 10000L, true),
        modifier = Modifier
            .padding(16.dp)
            .height(48.dp)
    )
}

/**
 * The colors are passed by position, so their order must match BrushColorScheme's constructor.
 */
@Composable
fun defaultVideoTrimmerColors(
    backgroundColor: Color = Color.Black,
    sliderColor: Color = Color(0x99081524),
    handleColor: Color = Color.White,
    progressColor: Color = Color(0xFFFFD700),
): BrushColorScheme = BrushColorScheme(
    backgroundColor,
    sliderColor,
    handleColor,
    progressColor
)

/**
 * rememberSaveable stores the state through VideoTrimmerState.Saver under the optional key. The
 * arguments are used only when there is no saved value; changing duration or the bounds later does
 * not rebuild the state.
 */
@Composable
fun rememberVideoTrimmerState(
    duration: Long,
    minSelection: Long = 1000L,
    maxSelection: Long = 30000L,
    startPosition: Long = 0L,
    endPosition: Long = 30000L,
    isEnabled: Boolean = false,
    key: String? = null
): VideoTrimmerState = rememberSaveable(saver = VideoTrimmerState.Saver, key = key) {
    VideoTrimmerState(
        duration,
        minSelection,
        maxSelection,
        startPosition,
        endPosition,
        isEnabled
    )
}
