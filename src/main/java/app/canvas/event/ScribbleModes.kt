/*
 * Either scribbling is off, or active with a given DrawingTool.
 */
package app.canvas.event

sealed class ScribbleModes {
    object ScribbleModeNone: ScribbleModes()
    data class ScribbleMode(val scribbleType: DrawingTool) : ScribbleModes()
}
