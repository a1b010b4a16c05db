/*
 * Holds a Dp height and width, with height first, unlike ScreenSize.
 */
package app.audio2

import androidx.compose.ui.unit.Dp

data class Size(val height: Dp, val width: Dp)
