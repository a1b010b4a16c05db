package meeting.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A sheet's title bar: the title (trailingText) and, at the end, one icon button (trailingIcon, tinted
 * trailingIconTint) that runs onTrailingClick, as the dial-in screen's close button.
 */
@Composable
fun actionButton(
    trailingText: String,
    trailingIcon: ImageVector,
    trailingIconTint: Color,
    onTrailingClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = trailingText,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        IconButton(onClick = onTrailingClick) {
            Icon(imageVector = trailingIcon, contentDescription = trailingText, tint = trailingIconTint)
        }
    }
}

/** A line of strokeWidth pixels in color along the bottom edge (a selected row's underline). */
fun Modifier.bottomBorder(strokeWidth: Float, color: Color): Modifier = drawBehind {
    val y = size.height - strokeWidth / 2
    drawLine(color, Offset(0f, y), Offset(size.width, y), strokeWidth)
}
