package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties

/**
 * The meeting's alert dialog: an icon, a title, a message and two text buttons. The dismiss
 * button runs onDismiss and draws in dismissButtonColor (the theme's button colour when
 * Unspecified); a tap outside or back runs onDismissRequest, as the properties allow.
 */
@Composable
fun MeetingAlertDialog(
    icon: @Composable () -> Unit,
    title: String,
    text: String,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    dismissButtonText: String,
    onDismissRequest: () -> Unit,
    onDismiss: () -> Unit,
    dismissButtonColor: Color = Color.Unspecified,
    properties: DialogProperties = DialogProperties()
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(confirmButtonText) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(dismissButtonText, color = dismissButtonColor) }
        },
        icon = icon,
        title = { Text(title) },
        text = { Text(text) },
        properties = properties
    )
}
