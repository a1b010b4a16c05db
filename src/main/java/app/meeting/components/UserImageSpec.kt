package app.meeting.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Sizes of an animated participant placeholder: the photo's circle, the name below it and the
 * inset of the fallback person icon inside the circle.
 */
data class UserImageSpec(
    val imageSize: Dp,
    val textSize: TextUnit,
    val iconSize: Dp
)
