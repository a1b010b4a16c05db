/*
 * Bundles camera and action view sizing with a rounded sheet shape.
 */
package session.view

import androidx.compose.foundation.shape.RoundedCornerShape

internal data class PreviewViewStyle(
    val cameraView : AlignmentSize,
    val actionView : AlignmentSize,
    val sheetShape: RoundedCornerShape
) {}
