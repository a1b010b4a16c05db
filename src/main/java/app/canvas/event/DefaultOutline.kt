package app.canvas.event

/**
 * One of the bottom menus the editor can show (WhiteboardState.visibleBottomMenu); a single shared instance.
 */
object DefaultOutline : BottomMenu()
