/*
 * Screen width and height in Dp, compared by value as a data class.
 */
package welsarex

import androidx.compose.ui.unit.Dp

data class ScreenSize(
    val width: Dp,
    val height: Dp
)
