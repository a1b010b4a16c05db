/*
 * Draws a read-only progress bar for the live stream: a Material 3 Slider whose position comes
 * only from the caller's value, with a thin custom track and a narrow rectangular thumb.
 * LiveStreamingSeekBar passes the slider's state to the private SliderTrack and SliderThumb, which
 * centre themselves in the enclosing Row. The file-wide opt-in is needed because the
 * SliderState-based track and thumb slots are experimental.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.zoho.rtcp_player.liveStreaming.presentation.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.composable.res.seekBarAccentColor
import com.zoho.rtcp_player.composable.res.seekBarActiveTrackColor
import com.zoho.rtcp_player.composable.res.seekBarInactiveTrackColor

/**
 * No valueRange is passed, so value is read against the Slider's default 0f..1f range.
 */
@Composable
internal fun LiveStreamingSeekBar(value: Float, modifier: Modifier) {
    // The Row supplies the RowScope that SliderTrack and SliderThumb need for align.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Display-only seek bar: value changes are ignored
        Slider(value = value, onValueChange = {}, modifier = Modifier.fillMaxWidth(), colors = SliderDefaults.colors(thumbColor = seekBarAccentColor(), activeTrackColor = seekBarActiveTrackColor, inactiveTrackColor = seekBarInactiveTrackColor), track = { sliderState -> SliderTrack(sliderState) }, thumb = { sliderState -> SliderThumb(sliderState) })
    }
}

/**
 * Draws a 3 dp track with no stop indicator, gap or inner rounding at the thumb. Its active colour
 * is the accent colour, not the activeTrackColor given to the Slider.
 */
@Composable
private fun RowScope.SliderTrack(sliderState: SliderState) {
    SliderDefaults.Track(sliderState = sliderState, modifier = Modifier.height(3.dp).align(Alignment.CenterVertically), colors = SliderDefaults.colors(activeTrackColor = seekBarAccentColor(), inactiveTrackColor = seekBarInactiveTrackColor), drawStopIndicator = null, thumbTrackGapSize = 0.dp, trackInsideCornerSize = 0.dp)
}

@Composable
private fun RowScope.SliderThumb(sliderState: SliderState) {
    // Remembered so the same source persists across recompositions. It is separate from the
    // Slider's own interaction source.
    val interactionSource = remember { MutableInteractionSource() }
    // The thumb is 4 dp by 12 dp. With 1.5 dp of padding above and below, it takes 15 dp of
    // height.
    SliderDefaults.Thumb(interactionSource = interactionSource, modifier = Modifier.align(Alignment.CenterVertically).padding(vertical = 1.5.dp), colors = SliderDefaults.colors(thumbColor = seekBarAccentColor()), thumbSize = DpSize(4.dp, 12.dp))
}
