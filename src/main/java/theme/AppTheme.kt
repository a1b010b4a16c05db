package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The app's own colours beside Material's (AppTheme.colors), taken from the Material colour scheme in force. */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = AppColors(accent = MaterialTheme.colorScheme.secondary, chipBackground = MaterialTheme.colorScheme.surfaceVariant)
}

/** accent: the mark of a selected user chip; chipBackground: an unselected user chip. */
@Immutable
data class AppColors(val accent: Color, val chipBackground: Color)
