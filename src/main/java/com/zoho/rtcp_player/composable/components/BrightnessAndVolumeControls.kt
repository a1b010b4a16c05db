/*
 * Builds a gesture layer for a player: a full-size gradient scrim, two vertical sliders for
 * brightness and volume, and a row of touch areas that turn vertical drags into brightness or
 * volume steps and taps into clicks or double-tap callbacks. Brightness runs from 0 to 1 and
 * volume from 0 to maxVolume. Current values arrive as State and changes leave through callbacks,
 * so the caller owns the values and the dragging flags. The flags that the touch areas raise come
 * back in as State and select the scrim gradient and slider state. Each touch area records its
 * root position on layout, so tap positions reach onDragStart and onDragEnd in root coordinates.
 */
package com.zoho.rtcp_player.composable.components

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitVerticalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.utils.conditional as thenIf
import kotlinx.coroutines.Job
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Emits three sibling layouts into the caller's parent: the scrim Spacer, the slider row and the
 * gesture row. Left-side double taps go to onDragStart and right-side double taps go to onDragEnd.
 * Single taps, and any tap while the overlay is hidden, go to onClick.
 */
@Composable
fun DragToVolumeUpAndBrightness(
    modifier: Modifier,
    brightness: State<Float>,
    volume: State<Float>,
    isBrightnessSliderDragging: State<Boolean>,
    isVolumeSliderDragging: State<Boolean>,
    showPlayerOverlay: State<Boolean>,
    maxVolume: Int,
    onBrightNessValueChange: (Float) -> Unit,
    onVolumeChange: (Float) -> Unit,
    brightnessSliderDragging: (Boolean) -> Unit,
    volumeSliderDragging: (Boolean) -> Unit,
    sizeOfScrim: Pair<Int, Int>,
    isOverlayVisible: Boolean = true,
    onDragStart: ((Offset) -> Unit)? = null,
    onDragEnd: ((Offset) -> Unit)? = null,
    onClick: () -> Unit
) {
    // Root position of the brightness area, added to tap positions reported on double tap.
    var boxPosition = remember { mutableStateOf(Offset.Zero) }
    // Root positions of the centre strips and the volume area, added to their double-tap positions.
    val leftStripPosition = remember { mutableStateOf(Offset.Zero) }
    val rightStripPosition = remember { mutableStateOf(Offset.Zero) }
    val volumeBoxPosition = remember { mutableStateOf(Offset.Zero) }
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The same inset is used as start padding for the brightness slider and end padding for the
    // volume slider, so both sit the same distance from their screen edges.
    val offSetToRightBy = if (configuration.orientation == ORIENTATION_LANDSCAPE) {
        48.dp
    } else {
        24.dp
    }
    // The volume is converted to a truncated percentage of maxVolume before the icon is chosen.
    // For example, with maxVolume 15 and volume 4, 26.67 becomes 26, which selects the low icon.
    val volumePercent = ((volume.value/maxVolume) * 100).toInt()
    // Only exactly 0 percent shows the mute icon. 1 to 30 shows low, 31 to 80 shows medium, and
    // anything else shows high.
    val volumeIcon = when(volumePercent) {
        in 0 until 1 -> {
            painterResource(R.drawable.ic_volume_mute)
        }
        in 1 until 31 -> {
            painterResource(R.drawable.ic_volume_low)
        }
        in 31 until 81 -> {
            painterResource(R.drawable.ic_volume_medium)
        }
        else -> {
            painterResource(R.drawable.ic_volume_high)
        }
    }
    // Brightness is already on a 0 to 1 scale, so this is just value times 100, truncated. For
    // example, 0.5 gives 50, which selects the medium icon.
    val brightnessPercent = ((brightness.value/1f)*100).toInt()
    // Values from 0 to 30 show low and 31 to 80 show medium. 81 and above, or any value outside
    // these ranges, shows high.
    val brightnessIcon = when(brightnessPercent) {
        in 0 until 31 -> {
            painterResource(R.drawable.ic_brightness_low)
        }
        in 31 until 81 -> {
            painterResource(R.drawable.ic_brightness_medium)
        }
        else -> {
            painterResource(R.drawable.ic_brightness_high)
        }
    }
    // The branches are checked in order, so a brightness drag takes precedence over a volume drag,
    // and either drag takes precedence over the overlay gradient. With no drag and no overlay, the
    // scrim is left without a background.
    val sliderModifier = when {
        isBrightnessSliderDragging.value -> {
            // The four colour stops put the 0.64 alpha shade at the left edge and fade it out
            // within the first third, darkening only the brightness side.
            Modifier.background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = 0.64f),
                        Color.Black.copy(alpha = 0f),
                        Color.Black.copy(alpha = 0f),
                        Color.Black.copy(alpha = 0f)
                    )
                ),
            )
        }
        isVolumeSliderDragging.value -> {
            // This mirrors the brightness gradient, so the shade sits at the right edge behind the
            // volume slider.
            Modifier.background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = 0f),
                        Color.Black.copy(alpha = 0f),
                        Color.Black.copy(alpha = 0f),
                        Color.Black.copy(alpha = 0.64f)
                    )
                ),
            )
        }
        // Darkens the top and bottom more than the middle while the player overlay is showing.
        showPlayerOverlay.value -> {
            Modifier.background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = 0.64f),
                        Color.Black.copy(alpha = 0.32f),
                        Color.Black.copy(alpha = 0.64f)
                    )
                ),
            )
        }
        else -> Modifier
    }

    // Emitted first, so a parent that stacks its children draws the scrim under the slider and
    // gesture rows.
    Spacer(modifier = Modifier.fillMaxSize().then(sliderModifier))

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The brightness slider uses a fixed 0 to 1 range and reads the same dragging flag that
        // the left touch area sets.
        VerticalSlider(
            brightness,
            Modifier.padding(start = offSetToRightBy),
            Alignment.CenterStart,
            0f..1f,
            isBrightnessSliderDragging,
            brightnessIcon
        )
        // The volume slider's range tracks maxVolume, matching the clamp applied in the volume
        // drag handler.
        VerticalSlider(
            volume,
            Modifier.padding(end = offSetToRightBy),
            Alignment.CenterEnd,
            0f..maxVolume.toFloat(),
            isVolumeSliderDragging,
            volumeIcon
        )
    }

    // sizeOfScrim holds pixel heights that are converted to dp here. The touch row is therefore
    // inset from the top and bottom by those amounts and does not receive touches there.
    Row(
        modifier = Modifier.padding(
            top = with(LocalDensity.current) { sizeOfScrim.first.toDp() },
            bottom = with(LocalDensity.current) { sizeOfScrim.second.toDp() }
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left area takes half of the remaining width. thenIf pairs each modifier with a
        // condition, and the two conditions here are opposite: with the overlay hidden, a
        // ripple-free click handler runs onClick; with it shown, the custom gesture handler below
        // applies.
        Box(
            modifier = Modifier
                .semantics { contentDescription = context.getString(R.string.brightness_control_description) }
                .weight(1f)
                .fillMaxSize()
                .thenIf(
                    !isOverlayVisible,
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                )
                .thenIf(
                    isOverlayVisible,
                    Modifier
                        .onGloballyPositioned {
                            // Stored on every layout pass so that tap positions, which are local
                            // to this box, can be shifted into root coordinates.
                            val position = it.positionInRoot()
                            boxPosition.value = Offset(position.x, position.y)
                        }
                        .pointerInput(Unit) {
                            // pointerInput is keyed on Unit, so this coroutine is not restarted on
                            // recomposition. Brightness is still read through the State object, so
                            // each step starts from the current value. The drag threshold is in
                            // pixels.
                            val dragThreshold = 100f
                            var lastTapTime = 0L
                            var lastTapPosition: Offset? = null
                            var tapJob: Job? = null
                            awaitPointerEventScope {
                                while (true) {
                                    // requireUnconsumed = false lets a gesture start even when
                                    // another handler has already consumed the down event.
                                    val down = awaitFirstDown(requireUnconsumed = false)
                                    val downPosition = down.position
                                    var totalDragDistance = 0f
                                    var isVerticalDragConfirmed = false
                                    // Returns the change that first crosses the vertical touch
                                    // slop, or null if the pointer lifts first. In the callback,
                                    // over is the distance past the slop, which seeds the running
                                    // total.
                                    val dragStartPointerInputChange = awaitVerticalTouchSlopOrCancellation(
                                        down.id
                                    ) { change, over ->
                                        totalDragDistance += over
                                        change.consume()
                                    }
                                    // A null result means a plain press and release with no
                                    // vertical movement past the slop, so control goes straight to
                                    // the tap handling below.
                                    if (dragStartPointerInputChange != null) {
                                        var currentDragPointerInputChange: PointerInputChange? = dragStartPointerInputChange
                                        // Keep tracking the pointer until the drag is long enough to count as a slider drag.
                                        while (currentDragPointerInputChange != null && abs(totalDragDistance) < dragThreshold) {
                                            val event = awaitPointerEvent()
                                            currentDragPointerInputChange = event.changes.firstOrNull {
                                                it.id == down.id && it.pressed
                                            }
                                            if (currentDragPointerInputChange != null) {
                                                totalDragDistance += currentDragPointerInputChange.positionChange().y
                                                currentDragPointerInputChange.consume()
                                            }
                                        }
                                        // A drag that passes the slop but is released before
                                        // reaching 100 px leaves this check false and falls
                                        // through to the tap handling, just like a tap.
                                        if (abs(totalDragDistance) >= dragThreshold) {
                                            brightnessSliderDragging(true)
                                            isVerticalDragConfirmed = true
                                            // Once confirmed, each move event changes brightness
                                            // by a fixed 0.01 step according to the vertical
                                            // direction only, not the distance moved. Y grows
                                            // downward, so a negative dragAmount means the finger
                                            // moved up. For example, 20 upward events starting
                                            // from 0.5 give 0.7.
                                            while (true) {
                                                val event = awaitPointerEvent()
                                                val change = event.changes.firstOrNull { it.id == down.id }
                                                if (change != null && change.pressed) {
                                                    val dragAmount = change.positionChange().y
                                                    change.consume()
                                                    val newBrightness = if (dragAmount < 0f) {
                                                        // The value is clamped at 1. For example, 0.995 plus
                                                        // 0.01 becomes 1 rather than 1.005.
                                                        min(1f, brightness.value + 0.01f)
                                                    } else if (dragAmount > 0f) {
                                                        max(0f, brightness.value - 0.01f)
                                                    } else {
                                                        brightness.value
                                                    }
                                                    // The new value goes only to the caller. The next
                                                    // step reads brightness.value again, so it builds on
                                                    // whatever value the caller stored.
                                                    onBrightNessValueChange(newBrightness)
                                                } else {
                                                    // A release, or an event without this pointer, ends
                                                    // the drag and clears the dragging flag, which turns
                                                    // off the left-side scrim gradient.
                                                    brightnessSliderDragging(false)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    // A confirmed slider drag never goes on to be treated as a
                                    // tap, so the loop returns to wait for the next down.
                                    if (isVerticalDragConfirmed) {
                                        continue
                                    }
                                    val now = System.currentTimeMillis()
                                    // The box's root position is added to make the position usable
                                    // outside this box. The same conversion is used for the
                                    // double-tap callback.
                                    val relativeDownPosition = down.position + boxPosition.value
                                    if (now - lastTapTime < 300L) {
                                        val previousTapPosition = lastTapPosition
                                        if (previousTapPosition != null && (previousTapPosition - downPosition).getDistance() < 50f) {
                                            onDragStart?.invoke(relativeDownPosition)
                                            lastTapTime = 0L
                                            lastTapPosition = null
                                            tapJob?.cancel()
                                            tapJob = null
                                            continue
                                        }
                                    }

                                    // Save the current tap time/position and wait up to 300ms for a second tap.
                                    // A second tap near the same position is treated as a double tap,
                                    // otherwise the default click action runs.
                                    lastTapTime = now
                                    lastTapPosition = downPosition
                                    // The 300 ms window starts after the first pointer is
                                    // released, because the slop wait above returns only on
                                    // release. withTimeoutOrNull gives null when no second down
                                    // arrives in time.
                                    val secondTap = withTimeoutOrNull(300L) {
                                        // Uses the default requireUnconsumed, so a second down
                                        // that another handler has already consumed is not counted
                                        // here.
                                        val secondDown = awaitFirstDown()
                                        // The reported position is that of the first tap in root
                                        // coordinates, not the second.
                                        val relativeTapPosition = down.position + boxPosition.value
                                        // For example, a second tap 30 px from the first counts as
                                        // a double tap, while one 80 px away returns false.
                                        if ((secondDown.position - downPosition).getDistance() < 50f) {
                                            onDragStart?.invoke(relativeTapPosition)
                                            true
                                        } else {
                                            false
                                        }
                                    }
                                    // onClick runs on both a timeout (null) and a distant second
                                    // tap (false). A single tap therefore reaches onClick only
                                    // after the 300 ms window ends.
                                    if (secondTap != true) {
                                        onClick()
                                    }
                                    // Tap bookkeeping is cleared after every tap sequence, so each
                                    // new down starts fresh.
                                    lastTapTime = 0L
                                    lastTapPosition = null
                                }
                            }
                        }
                )
        )
        // A 12 dp strip left of centre, using the standard tap detector. A double tap sends its
        // root position to onDragStart, the same callback the left area uses.
        Spacer(
            modifier = Modifier
                .width(12.dp)
                .fillMaxHeight()
                .onGloballyPositioned { leftStripPosition.value = it.positionInRoot() }
                .pointerInput(Unit) {
                    // Because onDoubleTap is set, detectTapGestures waits for the double-tap
                    // timeout before it calls onTap.
                    detectTapGestures(
                        onDoubleTap = { onDragStart?.invoke(it + leftStripPosition.value) },
                        onTap = { onClick() }
                    )
                }
        )
        // The matching strip right of centre sends double taps to onDragEnd, pairing it with the
        // volume area.
        Spacer(
            modifier = Modifier
                .width(12.dp)
                .fillMaxHeight()
                .onGloballyPositioned { rightStripPosition.value = it.positionInRoot() }
                .pointerInput(Unit) {
                    detectTapGestures(
                        onDoubleTap = { onDragEnd?.invoke(it + rightStripPosition.value) },
                        onTap = { onClick() }
                    )
                }
        )
        // The volume area mirrors the brightness area. It differs in the State it reads, the
        // maxVolume clamp, the larger step, the right-side flag and scrim, and in sending double
        // taps to onDragEnd.
        Box(
            modifier = Modifier
                .semantics { contentDescription = context.getString(R.string.volume_control_description) }
                .weight(1f)
                .fillMaxSize()
                .thenIf(
                    !isOverlayVisible,
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                )
                .thenIf(
                    isOverlayVisible,
                    Modifier.onGloballyPositioned { volumeBoxPosition.value = it.positionInRoot() }.pointerInput(Unit) {
                        // This uses the same 100 px threshold, 300 ms window and 50 px tap radius
                        // as the brightness handler. The two areas therefore classify drags and
                        // taps the same way.
                        val dragThreshold = 100f
                        var lastTapTime = 0L
                        var lastTapPosition: Offset? = null
                        var tapJob: Job? = null
                        awaitPointerEventScope {
                            while (true) {
                                val down = awaitFirstDown(requireUnconsumed = false)
                                val downPosition = down.position
                                var totalDragDistance = 0f
                                var isVerticalDragConfirmed = false
                                // The slop wait works as on the brightness side: overslop seeds
                                // the total, and a null result means the pointer lifted without a
                                // vertical drag.
                                val dragStartPointerInputChange = awaitVerticalTouchSlopOrCancellation(
                                    down.id
                                ) { change, over ->
                                    totalDragDistance += over
                                    change.consume()
                                }
                                if (dragStartPointerInputChange != null) {
                                    var currentDragPointerInputChange: PointerInputChange? = dragStartPointerInputChange
                                    // Keep tracking the pointer until the drag is long enough to count as a slider drag.
                                    while (currentDragPointerInputChange != null && abs(totalDragDistance) < dragThreshold) {
                                        val event = awaitPointerEvent()
                                        currentDragPointerInputChange = event.changes.firstOrNull {
                                            it.id == down.id && it.pressed
                                        }
                                        if (currentDragPointerInputChange != null) {
                                            totalDragDistance += currentDragPointerInputChange.positionChange().y
                                            currentDragPointerInputChange.consume()
                                        }
                                    }
                                    // Reaching 100 px raises the volume dragging flag, which
                                    // switches the scrim to its right-side gradient until release.
                                    if (abs(totalDragDistance) >= dragThreshold) {
                                        volumeSliderDragging(true)
                                        isVerticalDragConfirmed = true
                                        while (true) {
                                            val event = awaitPointerEvent()
                                            val change = event.changes.firstOrNull { it.id == down.id }
                                            if (change != null && change.pressed) {
                                                val dragAmount = change.positionChange().y
                                                change.consume()
                                                // Each event moves volume by a fixed 0.27 in the
                                                // drag direction, clamped to 0 through maxVolume.
                                                // For example, with maxVolume 15, a volume of 14.9
                                                // plus 0.27 becomes 15.
                                                val newVolume = if (dragAmount < 0f) {
                                                    min(maxVolume.toFloat(), volume.value + 0.27f)
                                                } else if (dragAmount > 0f) {
                                                    max(0f, volume.value - 0.27f)
                                                } else {
                                                    volume.value
                                                }
                                                // Only the caller's callback receives the value. The
                                                // next step reads volume.value again, so it builds
                                                // on whatever value the caller stored.
                                                onVolumeChange(newVolume)
                                            } else {
                                                // Releasing the pointer clears the volume dragging
                                                // flag and ends this gesture. The
                                                // isVerticalDragConfirmed check then skips the tap
                                                // handling.
                                                volumeSliderDragging(false)
                                                break
                                            }
                                        }
                                    }
                                }
                                if (isVerticalDragConfirmed) {
                                    continue
                                }
                                val now = System.currentTimeMillis()
                                // The tap position is offset by volumeBoxPosition, the root position
                                // stored for the volume area.
                                val relativeDownPosition = down.position + volumeBoxPosition.value
                                if (now - lastTapTime < 300L) {
                                    val previousTapPosition = lastTapPosition
                                    if (previousTapPosition != null && (previousTapPosition - downPosition).getDistance() < 50f) {
                                        onDragEnd?.invoke(relativeDownPosition)
                                        lastTapTime = 0L
                                        lastTapPosition = null
                                        tapJob?.cancel()
                                        tapJob = null
                                        continue
                                    }
                                }

                                // Wait up to 300ms for a second tap near the same position.
                                lastTapTime = now
                                lastTapPosition = downPosition
                                // As on the brightness side, the window runs from release. A
                                // second down within 50 px reports the first tap's root position
                                // to onDragEnd.
                                val secondTap = withTimeoutOrNull(300L) {
                                    val secondDown = awaitFirstDown()
                                    val relativeTapPosition = down.position + volumeBoxPosition.value
                                    if ((secondDown.position - downPosition).getDistance() < 50f) {
                                        onDragEnd?.invoke(relativeTapPosition)
                                        true
                                    } else {
                                        false
                                    }
                                }
                                // A timeout or a distant second tap both fall back to onClick,
                                // once the 300 ms window has ended.
                                if (secondTap != true) {
                                    onClick()
                                }
                                // Clearing the bookkeeping here means every sequence starts from a
                                // fresh down.
                                lastTapTime = 0L
                                lastTapPosition = null
                            }
                        }
                    }
                )
        )
    }
}
