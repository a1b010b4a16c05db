/*
 * Immutable screen state whose defaults disable undo and redo and launch nothing.
 */
package app.whiteboard

data class UIState(
    val isShapeSelected: Boolean = false,
    val isUndoEnabled: Boolean = false,
    val isRedoEnabled: Boolean = false,
    val launchCamera: Boolean = false,
    val launchColorPicker: ColorPickerLaunch = ColorPickerLaunch.NONE
)
