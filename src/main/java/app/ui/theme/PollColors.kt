package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The poll list's colours, taken from the scheme so they follow its light or dark theme. */
val ColorScheme.pollItemBackground: Color
    get() = surfaceVariant

val ColorScheme.emptyStateIconBackground: Color
    get() = surfaceVariant

val ColorScheme.refreshIndicatorBackground: Color
    get() = surface

/** An answered poll's status text. */
val ColorScheme.statusHighlight: Color
    get() = Color(0xFF469854)
