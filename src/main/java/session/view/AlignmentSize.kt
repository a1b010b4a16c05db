/*
 * Pairs a Compose alignment with a float width and height.
 */
package session.view

import androidx.compose.ui.Alignment

internal data class AlignmentSize(val alignment: Alignment, val width: Float, val height: Float)
