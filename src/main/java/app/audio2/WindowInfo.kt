/*
 * Sorts screen width and height into compact, medium and expanded classes and maps a class to a
 * fixed size.
 */
package app.audio2

import androidx.compose.runtime.Composable

/**
 * Medium maps to the largest size, not Expanded: Medium gives 250x300, Expanded 200x250.
 */
fun sizeFor(windowType: GraphicsHelpers.WindowSizeClass) : Size2 {
    return when(windowType) {
        GraphicsHelpers.WindowSizeClass.Compact -> Size2(150f, 200f)
        GraphicsHelpers.WindowSizeClass.Medium -> Size2(250f, 300f)
        GraphicsHelpers.WindowSizeClass.Expanded -> Size2(200f, 250f)
    }
}

@Composable
fun rememberWindowInfo(): GraphicsHelpers {

    val screenSize = getScreenSize()
    val screenWidth = screenSize.width
    val screenHeight = screenSize.height

    return GraphicsHelpers(
        screenWidthSizeClass = when {
            // Checks use strict less-than, so width 600 is Medium and 840 is Expanded.
            screenWidth < 600 -> GraphicsHelpers.WindowSizeClass.Compact
            screenWidth < 840 -> GraphicsHelpers.WindowSizeClass.Medium
            else-> GraphicsHelpers.WindowSizeClass.Expanded
        },
        screenHeightSizeClass = when {
            // Height has its own thresholds: 479 is Compact, 480 Medium, 900 Expanded.
            screenHeight < 480 -> GraphicsHelpers.WindowSizeClass.Compact
            screenHeight < 900 -> GraphicsHelpers.WindowSizeClass.Medium
            else -> GraphicsHelpers.WindowSizeClass.Expanded
        },
        width = screenWidth,
        height = screenHeight
    )
}
