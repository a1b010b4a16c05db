/*
 * Shows a playback-time preview card above a point on the slider while the time label is visible.
 * The card holds a placeholder box, a fixed title and the formatted current time. It measures
 * itself, reports its width back through the callback and uses its own height to sit 12 dp above
 * the given y. It stays transparent until that height is known.
 */
package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.composable.res.bodySmall
import com.zoho.rtcp_player.composable.res.captionSmall
import com.zoho.rtcp_player.composable.res.primaryTextColor
import com.zoho.rtcp_player.composable.res.secondaryTextColor
import com.zoho.rtcp_player.utils.formatDuration

@Composable
fun ThumbNailPreview(
    isSliderTimeLabelVisible: State<Boolean>,
    thumbNailOffset: State<IntOffset>,
    currentPlayBackTime: State<Float>,
    updateThumbNailViewWidth: (Float) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        if (isSliderTimeLabelVisible.value) {
            // An offset of exactly IntOffset.Zero counts as no position yet, so nothing is shown.
            if (thumbNailOffset.value != IntOffset.Zero) {
                // Holds the column's measured height, written in the size callback below. Because
                // it is remembered inside this branch, it resets to 0 whenever the branch leaves
                // composition, which hides the card until it is measured again.
                val thumbViewWidth = remember { mutableFloatStateOf(0f) }
                val density = LocalDensity.current
                val xDp: Dp = with(density) {
                    thumbNailOffset.value.x.toDp()
                }
                // Lifts the card by its own height plus 12 dp so its bottom sits above the point.
                // For example, y = 500 px, height = 150 px and density 2 give 500 - 150 - 24 = 326
                // px, about 163 dp.
                val yDp: Dp = with(density) {
                    val padding = 12.dp.toPx()
                    (thumbNailOffset.value.y - thumbViewWidth.floatValue - padding).toDp()

                }
                // Alpha stays 0 while the height is still 0, so the first frame, drawn before
                // measurement, doesn't show the card at an unadjusted y.
                Column (
                    modifier = Modifier
                        .wrapContentWidth()
                        .onGloballyPositioned { coordinates ->
                            coordinates.size.let {
                                // Width goes to the caller and height goes into local state. The
                                // first height write causes a recomposition that both repositions
                                // and reveals the card.
                                updateThumbNailViewWidth(it.width.toFloat())
                                thumbViewWidth.floatValue = it.height.toFloat()
                            }
                        }
                        .offset(x = xDp, y = yDp)
                        .alpha(if (thumbViewWidth.floatValue == 0f) 0f else 1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Fixed 120 × 80 dp dark-grey rounded box with no image loaded into it.
                    Box(
                        modifier = Modifier
                            .height(80.dp)
                            .width(120.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.DarkGray)
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Introduction",
                        color = primaryTextColor,
                        style = bodySmall
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Reads currentPlayBackTime on each recomposition, so the label follows the
                    // time as it changes.
                    Text(
                        text = currentPlayBackTime.value.formatDuration(),
                        color = secondaryTextColor,
                        style = captionSmall
                    )
                }
            }

        }
    }
}
