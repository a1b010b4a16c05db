package session.view

import h3.n_2

/**
 * Holds the camera and action alignments plus the sheet's shape.
 */
data class PreviewViewStyle(
    val cameraView : AlignmentSize,
    val actionView : AlignmentSize,
    val sheetShape: n_2
) {}
