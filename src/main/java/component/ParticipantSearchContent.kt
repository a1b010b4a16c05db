package component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meeting.components.FlowSearchTagInputPreview
import app.meeting.request.Contact
import app.meeting.schedule.CohostLimitEvent
import com.zoho.meeting.sdk.android.R
import events.ScheduleUiEvent
import model.UserRole

/**
 * The user picker of a schedule form's role: the picked users and the search field, the users found (a tap picks or drops one; co-hosts
 * stop at their limit), then done.
 */
@Composable
fun ParticipantSearchContent(
    role: UserRole,
    selected: SnapshotStateList<Contact>,
    results: SnapshotStateList<Contact>,
    cohostLimit: Int,
    noResults: Boolean,
    onEvent: (ScheduleUiEvent) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row {
            TextButton({ onEvent(ScheduleUiEvent.SearchBack) }) { Text(stringResource(R.string.cancel)) }
            TextButton({ onEvent(ScheduleUiEvent.SelectionDone) }) { Text(stringResource(R.string.schedule_done)) }
        }
        // The picked users as chips (a second tap on one drops it) and the search text; a participant's typed e-mail
        // (then Done, or a space) is added as one.
        FlowSearchTagInputPreview(selected, stringResource(R.string.schedule_search_users), role == UserRole.PARTICIPANTS,
            { onEvent(ScheduleUiEvent.ParticipantClicked(it)) }, { onEvent(ScheduleUiEvent.ParticipantClicked(it)) },
            { onEvent(ScheduleUiEvent.SearchTextChanged(it)) }, singleLine = false)
        if (noResults && results.isEmpty()) Text(stringResource(R.string.schedule_no_users))
        LazyColumn {
            items(results, key = { it.mailId }) { user ->
                val isSelected = selected.any { it.mailId == user.mailId }
                Row(Modifier.fillMaxWidth().clickable {
                    if (role == UserRole.CO_HOST && !isSelected && selected.size >= cohostLimit) {
                        onEvent(ScheduleUiEvent.ShowError(CohostLimitEvent.COHOST_LIMIT_EXCEEDED))
                    } else {
                        onEvent(ScheduleUiEvent.ParticipantClicked(user))
                    }
                }.padding(vertical = 8.dp)) {
                    Checkbox(isSelected, null)
                    Column {
                        Text(user.name)
                        Text(user.mailId)
                    }
                }
            }
        }
    }
}
