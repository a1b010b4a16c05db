package app.meeting.controls

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import meeting.ui.theme.redColor

/**
 * A round toolbar toggle (camera, microphone): on in the primary colour, off (or without the device's
 * permission, [showWarning]) in red; while [isLoading] it shows a spinner, and a disabled one is dimmed
 * and ignores taps.
 */
@Composable
fun ToolbarToggleButton(
    isEnabled: Boolean,
    onClick: () -> Unit,
    isActive: Boolean,
    isLoading: Boolean,
    showWarning: Boolean,
    icon: ImageVector,
    contentDescription: String,
) {
    val on = isActive && !showWarning
    FloatingActionButton(
        onClick = { if (isEnabled && !isLoading) onClick() },
        modifier = Modifier.size(56.dp).alpha(if (isEnabled) 1f else 0.4f),
        shape = CircleShape,
        containerColor = if (on) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.redColor,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        } else {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }
    }
}
