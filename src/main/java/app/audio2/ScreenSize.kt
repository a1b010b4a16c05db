/*
 * Pairs a width and a height in Dp, with width first.
 */
package app.audio2

import androidx.compose.ui.unit.Dp

data class ScreenSize(val width: Dp, val height: Dp)
