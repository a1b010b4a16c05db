package meeting.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Marked immutable so Compose can skip recomposing readers when an equal instance is provided
 * again.
 *
 * The overlay colors are what the theme provides through ColorsLocal; the surface levels are read
 * through ExtendedTheme and stay unspecified unless a scheme sets them.
 */
@Immutable
data class ExtendedColors(
    val hoverOverlay: Color,
    val focusOverlay: Color,
    val pressedOverlay: Color,
    val draggedOverlay: Color,
    val selectedOverlay: Color,
    val hoverBackground: Color,

    val surface1: Color = Color.Unspecified,
    val surface2: Color = Color.Unspecified,
    val surface3: Color = Color.Unspecified,
    val surface4: Color = Color.Unspecified,
    val surface5: Color = Color.Unspecified,

    val dialogSurface: Color = Color.Unspecified,

    val bottomSheetBackground: Color = Color.Unspecified
)
