/*
 * Groups the three colors a top bar uses for its background, title and icons.
 */
package app.meeting.components

import androidx.compose.ui.graphics.Color

data class TopBarColors(
    val containerColor: Color,
    val titleColor: Color,
    val iconColor: Color
)
