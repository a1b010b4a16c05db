package meeting.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The fill of a text field on a sheet (the dial-in screen's country fields). */
fun ColorScheme.getInputBackground(): Color = surfaceVariant

/** The tint of a title bar's icon buttons (the dial-in screen's close). */
fun ColorScheme.getToolbarIconTint(): Color = onSurfaceVariant

/** A muted foreground for notes (the dial-in info line, its icon, and at 8% its background). */
fun ColorScheme.getSurfaceMuted(): Color = onSurfaceVariant
