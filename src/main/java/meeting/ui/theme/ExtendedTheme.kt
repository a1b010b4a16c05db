package meeting.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object ExtendedTheme {
    /**
     * Read-only composable getter; resolves from ColorsLocal at the current composition position.
     */
    val colorScheme: ExtendedColors
        @Composable
        @ReadOnlyComposable
        get() = ColorsLocal.current
}
