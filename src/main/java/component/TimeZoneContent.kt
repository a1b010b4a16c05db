/*
 * Shows a searchable list of time zones bound to ScheduleViewModel. The view model's zone list and
 * search text are collected as Compose state, so each keystroke goes to searchTimeZone and the
 * list redraws from whatever timeZones then holds. Picking a row sets that zone as the meeting's
 * zone, then closes the picker.
 */
package component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.schedule.ScheduleViewModel
import com.zoho.meeting.sdk.android.R

/** The time zone picker of the schedule form: a search over the zones, a tap sets the meeting's zone and closes. */
@Composable
fun TimeZoneContent(viewModel: ScheduleViewModel, onDismiss: () -> Unit) {
    // The rows are exactly what timeZones holds; this screen does no filtering of its own.
    val zones by viewModel.timeZones.collectAsState()
    val query by viewModel.searchTextState.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
        OutlinedTextField(query, viewModel::searchTimeZone, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.schedule_time_zone)) })
        LazyColumn {
            // Rows are keyed by id so they keep their identity as the search changes the list;
            // LazyColumn rejects duplicate keys, so ids must be unique.
            items(zones, key = { it.id }) { zone ->
                Text(zone.formattedName, Modifier.fillMaxWidth().clickable {
                    // The zone is set before onDismiss, so the choice is recorded even if
                    // dismissing removes this content.
                    viewModel.changeTimeZone(zone.timeZone)
                    onDismiss()
                }.padding(vertical = 8.dp))
            }
        }
    }
}
