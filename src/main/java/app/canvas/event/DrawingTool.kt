/*
 * Closed set of stroke tools, pen or marker, each carrying a float size; toString drops the Tool
 * suffix.
 */
package app.canvas.event

sealed class DrawingTool {
    data class PenTool(val size: Float) : DrawingTool() {
        override fun toString(): String {
            return "Pen(size=$size)"
        }
    }

    data class MarkerTool(val size: Float) : DrawingTool() {
        override fun toString(): String {
            return "Marker(size=$size)"
        }
    }
}
