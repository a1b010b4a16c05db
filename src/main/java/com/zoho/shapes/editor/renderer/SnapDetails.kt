/*
 * Snapping settings: a snap state plus guide, grid and object toggles.
 */
package com.zoho.shapes.editor.renderer

data class SnapDetails(
    val snapState: SnapState = SnapState.DEFAULT,
    val isGuideEnabled: Boolean = false,
    val isGridEnabled: Boolean = false,
    val isObjectEnabled: Boolean = true
)
