package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * An alert dialog whose body is composed by the caller and whose buttons are optional: a button is
 * shown only when its text is given (app.ui.MeetingAlertDialog is the form with a plain message and
 * both buttons). A tap outside or back runs onDismissRequest, as the properties allow.
 */
@Composable
fun DialogCustom(
    icon: @Composable () -> Unit,
    title: String,
    textContent: @Composable () -> Unit,
    confirmButtonText: String?,
    onConfirm: () -> Unit,
    dismissButtonText: String?,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties()
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            if (confirmButtonText != null) TextButton(onClick = onConfirm) { Text(confirmButtonText) }
        },
        dismissButton = dismissButtonText?.let { { TextButton(onClick = onDismiss) { Text(it) } } },
        icon = icon,
        title = { Text(title) },
        text = textContent,
        properties = properties
    )
}
