/*
 * Pairs a Size with the Alignment used to place it.
 */
package app.audio2

import androidx.compose.ui.Alignment

data class SizeAlignment(val size: Size, val alignment: Alignment)
