/*
 * The screen holds none of the list's state: handouts, download states, selection and dialog all
 * come from the caller, and each tap becomes a HandoutAction for onAction, after which the caller
 * passes the changed state back in. A handout missing from downloadState shows as a fresh
 * HandoutDownloadState for its id. The dialog part comes after the Column, so the rename dialog
 * draws over the list. An OpenUrl value has no UI at all: it opens its link once and asks to be
 * dismissed. HandoutsScreen always calls HandoutRow with isBreakoutSession false.
 */
package webinar.handout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.meeting.repository.DownloadState
import app.meeting.repository.HandoutDownloadState
import app.meeting.request.HandoutItem

/**
 * The handout list: a bar (back, refresh), the host's actions on the selection, one row a handout,
 * and the open-link / rename dialog of [dialog]. Every user action goes out through [onAction].
 */
@Composable
internal fun HandoutsScreen(
    handoutList: List<HandoutItem>,
    downloadState: Map<String, HandoutDownloadState>,
    selectedHandout: List<String>,
    selectionMode: Boolean,
    isRefreshing: Boolean,
    dialog: LinkAction?,
    onAction: (HandoutAction) -> Unit,
    onBack: () -> Unit,
) {
    // Selecting is on while the flag is set or while anything is selected; for example,
    // selectionMode false with one id selected still shows check boxes and still routes taps to
    // selection.
    val selecting = selectionMode || selectedHandout.isNotEmpty()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("Back") }
            Text("Handouts", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            // The bar's button always sends Refresh with forceRefresh set, and it uses the retry
            // icon.
            IconButton(onClick = { onAction(HandoutAction.Refresh(forceRefresh = true)) }) { HandoutListComposables.retryDownload() }
        }
        if (isRefreshing) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        // The bulk actions appear only with at least one id selected, and each action passes the
        // whole selection list.
        if (selectedHandout.isNotEmpty()) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                TextButton(onClick = { onAction(HandoutAction.Share(selectedHandout)) }) { Text("Share") }
                TextButton(onClick = { onAction(HandoutAction.Revoke(selectedHandout)) }) { Text("Revoke") }
                TextButton(onClick = { onAction(HandoutAction.Delete(selectedHandout)) }) { Text("Delete") }
                TextButton(onClick = { onAction(HandoutAction.ClearSelection) }) { Text("Clear") }
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are keyed by handoutId so that each row's composition follows its handout when
            // the list changes; LazyColumn rejects duplicate keys, so ids must be unique in
            // handoutList.
            items(handoutList, key = { it.handoutId }) { item ->
                val state = downloadState[item.handoutId] ?: HandoutDownloadState(handoutId = item.handoutId)
                // A linear search of the selection list, done for each row.
                val isSelected = item.handoutId in selectedHandout
                HandoutRow(
                    item = item,
                    isBreakoutSession = false,
                    showCheckbox = selecting,
                    isSelected = isSelected,
                    downloadState = state,
                    onClick = {
                        onAction(
                            when {
                                // The order of the cases matters. While selecting, a tap only
                                // toggles selection, whatever the row's download state; for
                                // example, a completed handout tapped while selected gives
                                // DeselectItem, not OpenDownloaded. Outside selection, a link
                                // handout opens before its download state is looked at.
                                selecting && isSelected -> HandoutAction.DeselectItem(item)
                                selecting -> HandoutAction.SelectItem(item)
                                // A link handout has nothing to download: it opens in the browser.
                                item.url != null -> HandoutAction.OpenLink(item)
                                state.state == DownloadState.Completed -> HandoutAction.OpenDownloaded(item)
                                // A downloading row is cancelled and a failed one retried;
                                // NotStarted and any other state fall through to Download.
                                state.state == DownloadState.Downloading -> HandoutAction.CancelDownload(item)
                                state.state == DownloadState.Failed -> HandoutAction.RetryDownload(item)
                                else -> HandoutAction.Download(item)
                            }
                        )
                    }
                )
            }
        }
    }
    // Outside the Column, so whatever is shown here lies over the whole list.
    when (dialog) {
        is LinkAction.OpenUrl -> {
            val uriHandler = LocalUriHandler.current
            // Keyed on the dialog value, so each OpenUrl opens its link once rather than on every
            // recomposition. An empty url is skipped, a failure from openUri is swallowed, and
            // DismissDialog is sent in every case.
            LaunchedEffect(dialog) {
                if (dialog.url.isNotEmpty()) runCatching { uriHandler.openUri(dialog.url) }
                onAction(HandoutAction.DismissDialog)
            }
        }
        is LinkAction.Rename -> {
            // Remembered per dialog value, so a new rename starts from that item's display name
            // while the typed text survives recomposition.
            var title by remember(dialog) { mutableStateOf(dialog.item.displayName) }
            // Confirm is disabled for a blank title and sends the title trimmed, for example "
            // Notes " becomes "Notes"; both dismissing and Cancel send DismissDialog.
            AlertDialog(
                onDismissRequest = { onAction(HandoutAction.DismissDialog) },
                title = { Text("Rename") },
                text = { OutlinedTextField(value = title, onValueChange = { title = it }, singleLine = true) },
                confirmButton = {
                    TextButton(
                        enabled = title.isNotBlank(),
                        onClick = { onAction(HandoutAction.ConfirmRename(dialog.item.handoutId, title.trim())) }
                    ) { Text("Rename") }
                },
                dismissButton = { TextButton(onClick = { onAction(HandoutAction.DismissDialog) }) { Text("Cancel") } }
            )
        }
        // No dialog: nothing is drawn over the list.
        null -> Unit
    }
}

/**
 * One handout: a check box while selecting, its name and size or download progress, and the icon of
 * what a click does (download, cancel, retry, open in the browser). In a breakout room the row
 * does not take clicks.
 */
@Composable
internal fun HandoutRow(
    item: HandoutItem,
    isBreakoutSession: Boolean,
    showCheckbox: Boolean,
    isSelected: Boolean,
    downloadState: HandoutDownloadState,
    onClick: (String) -> Unit,
) {
    // With isBreakoutSession true the row's own clickable is disabled.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = !isBreakoutSession) { onClick(item.handoutId) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The check box calls the same onClick as the row, so the caller's selection cases handle
        // both taps alike.
        if (showCheckbox) Checkbox(checked = isSelected, onCheckedChange = { onClick(item.handoutId) })
        Column(modifier = Modifier.weight(1f)) {
            Text(item.displayName, style = MaterialTheme.typography.bodyLarge)
            // While downloading, the byte counts that are not null are joined with " / ", for
            // example 200 and 1000 give "200 / 1000", and a missing total leaves just "200". Any
            // state other than downloading or failed shows the file size, and a null size yields
            // an empty text that is then not drawn.
            val detail = when (downloadState.state) {
                DownloadState.Downloading -> listOfNotNull(downloadState.downloadedBytes, downloadState.totalBytes).joinToString(" / ")
                DownloadState.Failed -> "Download failed"
                else -> item.fileSize.orEmpty()
            }
            if (detail.isNotEmpty()) Text(detail, style = MaterialTheme.typography.bodySmall)
        }
        // The trailing icon appears only outside selection, and it follows the same order as the
        // tap cases: a link wins first, and a completed download shows no icon.
        if (!showCheckbox) when {
            item.url != null -> HandoutListComposables.openInBrowser()
            downloadState.state == DownloadState.NotStarted -> HandoutListComposables.download()
            downloadState.state == DownloadState.Downloading -> HandoutListComposables.cancelDownloadInline()
            downloadState.state == DownloadState.Failed -> HandoutListComposables.retryDownload()
            else -> Unit
        }
    }
}
