/*
 * Provides two fixed slider slot lambdas: a thumb that draws nothing, and a 4 dp track in the
 * shared active and inactive track colours with no stop indicator and no gap or inner corner at
 * the thumb. Each lambda is stored once in an object-level val, and its getter returns that same
 * instance on every call.
 */
package com.zoho.rtcp_player.composable.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.composable.res.SliderActiveTrackColor
import com.zoho.rtcp_player.composable.res.SliderInactiveTrackColor

/**
 * The opt-in is needed because SliderState and the Material 3 slider track API are marked
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletons {

    object VerticalSliderKt {

        // Thumb that draws nothing.
        val `lambda-1`: @Composable (SliderState) -> Unit = {}

        // Thin track with no gap around the thumb.
        val `lambda-2`: @Composable (SliderState) -> Unit = { ss ->
            SliderDefaults.Track(
                sliderState = ss,
                modifier = Modifier.height(4.dp),
                colors = SliderDefaults.colors(
                    activeTrackColor = SliderActiveTrackColor,
                    inactiveTrackColor = SliderInactiveTrackColor
                ),
                drawStopIndicator = null,
                thumbTrackGapSize = 0.dp,
                trackInsideCornerSize = 0.dp
            )
        }

        /**
         * These return the stored vals rather than building new lambdas, so callers get a stable
         * reference across recompositions.
         */
        fun getLambda1(): @Composable (SliderState) -> Unit = `lambda-1`
        fun getLambda2(): @Composable (SliderState) -> Unit = `lambda-2`
    }
}
