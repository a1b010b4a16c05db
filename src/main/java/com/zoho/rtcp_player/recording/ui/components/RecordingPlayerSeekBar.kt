/*
 * Draws the recording player's seek bar as a Material 3 slider inside a box that also accepts drag
 * gestures. Both input paths write a new time through updateCurrentPlaybackTime and then seek the
 * player to the value read back from currentPlayingTime. Starting a seek shows the time label and
 * calls onSeekStarted, and ending or cancelling it hides the label and calls onSeekFinished. The
 * label flag also enlarges the track and thumb, and the thumb writes its parent's root position
 * and its own size into shared states. While the label is hidden, lastCurPos mirrors the playing
 * time.
 */
package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.composable.res.darkYellow
import com.zoho.rtcp_player.composable.res.seekBarActiveColor
import com.zoho.rtcp_player.composable.res.seekBarInactiveColor
import com.zoho.rtcp_player.composable.res.seekBarTrackColor
import com.zoho.rtcp_player.utils.conditional
import media.player.ui.PlaybackPosition
import media.player.ui.MediaPlayerState

/**
 * State for the time, the label flag and the thumb bounds is owned by the caller; this composable
 * only reads it or writes it through the given callbacks and MutableStates.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RecordingPlayerSeekBar(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    playerState: MediaPlayerState,
    playbackPosition: State<PlaybackPosition>,
    lastCurPos: MutableState<Float>,
    isSliderTimeLabelVisible: State<Boolean>,
    currentPlayingTime: State<Float>,
    sliderThumbOffset: MutableState<Offset>,
    sliderThumbSize: MutableState<IntSize>,
    updateCurrentPlaybackTime: (Float) -> Unit,
    updateSliderTimeLabelVisible: (Boolean) -> Unit
) {
    // The recording's total duration in milliseconds, used as the slider maximum and as the scale
    // for drags, not the current position.
    val sliderValue = playbackPosition.value.durationMs.toFloat()
    val isSliderTimeLabelVisibleValue = isSliderTimeLabelVisible.value
    val currentPlayingTimeValue = currentPlayingTime.value

    // Keyed on both values, so the copy into lastCurPos is redone whenever the time moves or the
    // label is hidden again, and the value from the last seek stays frozen while the label shows.
    LaunchedEffect(
        isSliderTimeLabelVisibleValue,
        currentPlayingTimeValue
    ) {
        // While the time label is hidden, lastCurPos follows the current playing time.
        if (!isSliderTimeLabelVisible.value)
            lastCurPos.value = currentPlayingTime.value
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
                .pointerInput(sliderValue) {
                    // Example drag: a width of 400 px, x = 100 and a duration of 60000 give 100 /
                    // 400 × 60000 = 15000 ms. The seek then reads currentPlayingTime, so it
                    // expects the callback to update that state right away.
                    detectDragGestures(
                        onDragStart = {
                            updateSliderTimeLabelVisible(true)
                            playerState.onSeekStarted()
                        },
                        onDragEnd = {
                            updateSliderTimeLabelVisible(false)
                            playerState.onSeekFinished()
                        },
                        onDragCancel = {
                            updateSliderTimeLabelVisible(false)
                            playerState.onSeekFinished()
                        },
                        onDrag = { change, _ ->
                            // Maps the horizontal drag position onto the playback range.
                            val width = size.width.toFloat()
                            updateCurrentPlaybackTime(
                                (change.position.x.coerceIn(0f, width) / width * sliderValue).coerceIn(0f, sliderValue.coerceAtLeast(0f))
                            )
                            playerState.seekTo(currentPlayingTime.value.toLong())
                        }
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            // The slider runs from zero to the full duration.
            val range = 0f..sliderValue
            val sliderModifier = Modifier
                .padding(horizontal = 13.dp)
                .fillMaxWidth()
            // When disabled, the slider is only made fully transparent, so it still takes up its
            // place in the layout.
            Slider(
                value = currentPlayingTime.value,
                onValueChange = {
                    handleSliderValueChange(sliderValue, updateSliderTimeLabelVisible, playerState, updateCurrentPlaybackTime, currentPlayingTime, it)
                },
                modifier = sliderModifier.conditional(!enabled, Modifier.alpha(0f)),
                onValueChangeFinished = {
                    hideSliderTimeLabel(updateSliderTimeLabelVisible, playerState)
                },
                colors = SliderDefaults.colors(
                    thumbColor = darkYellow,
                    activeTrackColor = seekBarActiveColor,
                    inactiveTrackColor = seekBarInactiveColor.copy(alpha = 0.24f)
                ),
                steps = 0,
                thumb = { SliderThumbLayout(isSliderTimeLabelVisible, sliderThumbOffset, sliderThumbSize) },
                track = { SliderThumb(isSliderTimeLabelVisible, it) },
                valueRange = range
            )
        }
    }
}

/**
 * Called from the thumb's onGloballyPositioned so that the stored bounds follow the thumb on every
 * placement.
 */
internal fun updateThumbBounds(
    sliderThumbOffset: MutableState<Offset>,
    sliderThumbSize: MutableState<IntSize>,
    it: LayoutCoordinates
) {
    // The stored offset is the parent's root position, not the thumb's own. With no parent it
    // falls back to the origin.
    val parentBound = it.parentLayoutCoordinates?.positionInRoot() ?: Offset.Zero
    sliderThumbOffset.value = parentBound
    sliderThumbSize.value = it.size
}

/**
 * Shared end of a seek for the slider's onValueChangeFinished, matching what the drag end and
 * cancel handlers do.
 */
internal fun hideSliderTimeLabel(
    updateSliderTimeLabelVisible: (Boolean) -> Unit,
    playerState: MediaPlayerState
) {
    updateSliderTimeLabelVisible(false)
    playerState.onSeekFinished()
}

/**
 * Handles each slider value change as one seek step: show the label, mark the seek as started,
 * store the value and seek.
 */
internal fun handleSliderValueChange(
    maxValue: Float,
    updateSliderTimeLabelVisible: (Boolean) -> Unit,
    playerState: MediaPlayerState,
    updateCurrentPlaybackTime: (Float) -> Unit,
    currentPlayingTime: State<Float>,
    value: Float
) {
    // With a zero or negative duration, changes are ignored entirely, so the label stays hidden
    // and no seek is issued.
    if (maxValue > 0f) {
        updateSliderTimeLabelVisible(true)
        playerState.onSeekStarted()
        updateCurrentPlaybackTime(value)
        // The stored time is truncated to whole milliseconds, so 1234.9 seeks to 1234.
        playerState.seekTo(currentPlayingTime.value.toLong())
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SliderThumb(
    isSliderTimeLabelVisible: State<Boolean>,
    ss: SliderState
) {
    // The track doubles from 3 dp to 6 dp while the label is visible. Its colours here replace
    // those passed to the enclosing Slider for the track.
    SliderDefaults.Track(
        sliderState = ss,
        modifier = Modifier
            .height(
                if (isSliderTimeLabelVisible.value) 6.dp
                else 3.dp
            ),
        colors = SliderDefaults.colors(
            activeTrackColor = darkYellow,
            inactiveTrackColor = seekBarTrackColor
        ),
        drawStopIndicator = null,
        thumbTrackGapSize = 0.dp,
        trackInsideCornerSize = 0.dp
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SliderThumbLayout(
    isSliderTimeLabelVisible: State<Boolean>,
    sliderThumbOffset: MutableState<Offset>,
    sliderThumbSize: MutableState<IntSize>
) {
    // Remembered so the thumb keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // thumbSize is zero because the modifier sets the real size: 6 × 15 dp normally and 8 × 17 dp
    // while the label is visible.
    SliderDefaults.Thumb(
        interactionSource = interactionSource,
        modifier = Modifier
            .height(
                if (isSliderTimeLabelVisible.value) 17.dp
                else 15.dp
            )
            .width(
                if (isSliderTimeLabelVisible.value) 8.dp
                else 6.dp
            )
            .onGloballyPositioned {
                // Runs after each placement, so the shared offset and size follow the thumb as it
                // moves and grows.
                updateThumbBounds(sliderThumbOffset, sliderThumbSize, it)
            },
        colors = SliderDefaults.colors(thumbColor = darkYellow),
        thumbSize = DpSize(0.dp, 0.dp)
    )
}
