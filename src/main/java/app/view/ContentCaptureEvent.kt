/*
 * Carries an id, a timestamp, a ViewVisibilityEvent type and an optional ViewStructureCompat.
 */
package app.view

import androidx.compose.ui.platform.coreshims.ViewStructureCompat

data class ContentCaptureEvent (
    val id: Int,
    val timestamp: Long,
    val type: ViewVisibilityEvent,
    val structureCompat: ViewStructureCompat?
)
