/*
 * Lists every editor command as a sealed class, so a when over EditorAction can be exhaustive
 * without an else branch; commands without arguments are singleton objects.
 */
package app.whiteboard

import android.graphics.Bitmap

sealed class EditorAction {
    object Undo : EditorAction()
    object Redo : EditorAction()
    object LaunchCamera : EditorAction()
    object LaunchColorPicker : EditorAction()
    object Dismiss : EditorAction()
    object Save : EditorAction()
    data class InsertImage(val bitmap: Bitmap, val fileName: String) : EditorAction()
    object Clear : EditorAction()
    object Share : EditorAction()
    object Cancel : EditorAction()
    object Close : EditorAction()
    data class ScribblePen(val size: Float) : EditorAction()
    data class ScribbleMarker(val size: Float) : EditorAction()
    /**
     * Carries the color as a list of floats together with a ColorPickerLaunch value.
     */
    data class ApplyCustomColor(val color: List<Float>, val colorPicker: ColorPickerLaunch) : EditorAction()
}
