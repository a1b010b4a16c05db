/*
 * Provides two compact rounded text buttons built on TextButton with zero content padding. One has
 * a filled background, and the other shows only coloured text. Both switch to dimmed theme colours
 * when disabled.
 */
package app.meeting.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues

@Composable
fun RoundedTextButton(
    text: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    onClick: () -> Unit
) {
    // A disabled button drops the caller's colour for a faint surface tint at 5% alpha, so the
    // pill stays visible but reads as inactive.
    val bg = if (enabled) backgroundColor else MaterialTheme.colorScheme.surfaceTint.copy(alpha = 0.05f)
    TextButton(
        onClick = onClick,
        enabled = enabled,
        contentPadding = PaddingValues(0.dp),
        modifier = modifier
            .clip(RoundedCornerShape(20))
            .background(bg)
            .height(30.dp)
    ) {
        Text(
            text = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.1.sp,
            color = if (enabled) contentColor else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        )
    }
}

@Composable
fun RoundedPlainText(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {

    TextButton(
        onClick = onClick,
        enabled = enabled,
        contentPadding = PaddingValues(0.dp),
        modifier = Modifier
            .clip(RoundedCornerShape(20))
            .padding(start = 16.dp)
            .height(32.dp)
    ) {
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = if (enabled) {
                // Enabled text always uses the theme's primary colour, because this button takes
                // no colour parameters.
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            }
        )
    }
}
