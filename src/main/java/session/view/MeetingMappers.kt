package session.view

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/** The meeting screens' shared pieces: here the ended-meeting dialog's body (MeetingEndedDialog). */
object MeetingMappers {

    /**
     * An alert under [header] (its icon): [action] as its title when given, [message], the [primary] button and, when
     * given, the [secondary] one; outside taps and back go to [dismiss] as [dialogConfig] lets them.
     */
    @Composable
    fun showEndedContent(
        header: @Composable () -> Unit,
        message: String,
        action: String?,
        primary: String,
        onPrimary: () -> Unit,
        secondary: String?,
        onSecondary: () -> Unit,
        dismiss: () -> Unit,
        dialogConfig: DialogProperties,
    ) {
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { TextButton(onClick = onPrimary) { Text(primary) } },
            dismissButton = secondary?.let { { TextButton(onClick = onSecondary) { Text(it) } } },
            icon = header,
            title = action?.let { { Text(it) } },
            text = { Text(message) },
            properties = dialogConfig
        )
    }
}
