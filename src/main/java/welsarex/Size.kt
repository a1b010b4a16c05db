/*
 * A width and height pair in Dp, with data-class equality and copy.
 */
package welsarex

import androidx.compose.ui.unit.Dp

data class Size(
    val width: Dp,
    val height: Dp
)
