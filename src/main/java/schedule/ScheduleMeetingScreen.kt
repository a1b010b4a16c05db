/*
 * Draws the meeting form from a ScheduleViewModel. Text fields and pickers write straight into the
 * view model, and the host, co-host and participant rows read its state flows, so they redraw when
 * those flows change. Save hands validation and the server call to validateAndSchedule along with
 * a callback, which turns the view model's UiEvent into ScheduleUiEvents for the caller, and the
 * caller owns all navigation. Three dialogs (duration, recurring-edit choice and discard) appear
 * only while their view model flags are set. Field draws each tappable row.
 */
package schedule

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.audio2.UiEvent
import app.meeting.components.MeetingDuration
import app.meeting.components.timeZoneLabel
import app.schedule.ScheduleViewModel
import app.session.model.FeatureAvailability
import com.zoho.meeting.sdk.android.R
import events.ScheduleUiEvent
import model.UserRole
import java.util.Calendar
import java.util.Locale

/**
 * The schedule form: topic, date, time, duration, time zone, agenda, host, co-hosts and participants (each
 * picker is its own screen or dialog), then save. A new meeting saved opens its details; an edit saved closes.
 */
@Composable
fun ScheduleMeetingScreen(
    viewModel: ScheduleViewModel,
    featureAvailability: FeatureAvailability,
    onTimeZoneClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onOpenUserSection: (UserRole) -> Unit,
    onEvent: (ScheduleUiEvent) -> Unit,
) {
    val context = LocalContext.current
    val hosts by viewModel.hostsState.collectAsState()
    val cohosts by viewModel.cohostsState.collectAsState()
    val participants by viewModel.selectedParticipantsState.collectAsState()
    // Every save result goes out first as SaveResult, which is true only for OnScheduleSuccess. A
    // failure sends nothing more, a success with freshSchedule then opens the details, and any
    // other success closes.
    val onSaved = { event: UiEvent ->
        onEvent(ScheduleUiEvent.SaveResult(event is UiEvent.OnScheduleSuccess))
        if (event is UiEvent.OnScheduleSuccess) {
            onEvent(if (event.freshSchedule) ScheduleUiEvent.OpenSessionDetails else ScheduleUiEvent.SavedAndClose)
        }
    }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = { onEvent(ScheduleUiEvent.Close) }) { Text(stringResource(R.string.cancel)) }
        OutlinedTextField(viewModel.title, viewModel::updateTitle, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.schedule_topic)) })
        Field(stringResource(R.string.schedule_date), viewModel.dateText) {
            // The picker opens on the chosen start date, or on today in the meeting's time zone
            // when none is set. Calendar and DatePickerDialog both count months from zero, so the
            // month passes through unchanged.
            val now = viewModel.startDate ?: Calendar.getInstance(viewModel.timeZone)
            DatePickerDialog(context, { _, year, month, day ->
                viewModel.updateDate(Calendar.getInstance(viewModel.timeZone).apply { set(year, month, day) }, Locale.getDefault())
                // This call comes after the update, so it runs with the new date already stored.
                viewModel.onDateAndTimeChanged()
            }, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH]).show()
        }
        Field(stringResource(R.string.schedule_time), viewModel.startTimeText) {
            // The time is built in the device's default zone, not viewModel.timeZone, on today's
            // date. Picking 14:30 sends today's 14:30:00 in that zone as epoch millis, with the
            // current millisecond left in place.
            val now = viewModel.startTime ?: Calendar.getInstance()
            TimePickerDialog(context, { _, hour, minute ->
                val time = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0) }
                viewModel.updateStartTime(time.timeInMillis, Locale.getDefault())
                viewModel.onDateAndTimeChanged()
            }, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], false).show()
        }
        // The warning shows only while the view model reports a past start.
        if (viewModel.isPastTimeSelected) Text(stringResource(R.string.schedule_past_time), color = MaterialTheme.colorScheme.error)
        // The row only raises the flag, and the dialog further down draws the choice.
        Field(stringResource(R.string.schedule_duration), viewModel.durationText) { viewModel.showDurationSheet(true) }
        // Choosing the zone is left to the caller through onTimeZoneClick.
        Field(stringResource(R.string.schedule_time_zone), timeZoneLabel(viewModel.timeZone), onTimeZoneClick)
        OutlinedTextField(viewModel.agenda, viewModel::updateAgenda, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.schedule_agenda)) })
        // Hosts are listed by name, while co-hosts and participants are listed by mail id.
        // joinToString separates them with ", ", and an empty list leaves the value blank.
        Field(stringResource(R.string.schedule_host), hosts.joinToString { it.name }) { onOpenUserSection(UserRole.HOST) }
        Field(stringResource(R.string.schedule_cohosts), cohosts.joinToString { it.mailId }) { onOpenUserSection(UserRole.CO_HOST) }
        Field(stringResource(R.string.schedule_participants), participants.joinToString { it.mailId }) {
            onOpenUserSection(UserRole.PARTICIPANTS)
        }
        // The button is disabled while isLoading, so a second save cannot start while one is
        // running.
        Button(onClick = { viewModel.validateAndSchedule(context, callback = onSaved) }, Modifier.fillMaxWidth(),
            enabled = !viewModel.isLoading) { Text(stringResource(R.string.schedule_save)) }
    }
    if (viewModel.isDurationSheetVisible) {
        // MeetingDuration limits the choice to featureAvailability.durationLimit and applies each
        // pick at once through setDuration. OK and dismiss only hide the dialog.
        AlertDialog(onDismissRequest = { viewModel.showDurationSheet(false) },
            confirmButton = { TextButton({ viewModel.showDurationSheet(false) }) { Text(stringResource(R.string.ok)) } },
            text = {
                MeetingDuration(viewModel.durationHours, viewModel.durationMinutes,
                    onSelected = viewModel::setDuration, duration = featureAvailability.durationLimit)
            })
    }
    // A recurring meeting's edit asks whether it changes this occurrence or all of them.
    if (viewModel.isEditConfirmationVisible) {
        // Dismissing only hides the dialog. Each button saves again, passing true for all
        // occurrences and false for this one.
        AlertDialog(onDismissRequest = { viewModel.isEditConfirmationVisible = false },
            confirmButton = { TextButton({ viewModel.validateAndSchedule(context, true, onSaved) }) { Text(stringResource(R.string.schedule_all_occurrences)) } },
            dismissButton = { TextButton({ viewModel.validateAndSchedule(context, false, onSaved) }) { Text(stringResource(R.string.schedule_this_occurrence)) } },
            text = { Text(stringResource(R.string.schedule_edit_recurring)) })
    }
    if (viewModel.isDiscardDialogVisible) {
        // Confirming hides the dialog and then sends CloseWithMessage. Cancel and dismiss only
        // hide it.
        AlertDialog(onDismissRequest = { viewModel.isDiscardDialogVisible = false },
            confirmButton = { TextButton({ viewModel.isDiscardDialogVisible = false; onEvent(ScheduleUiEvent.CloseWithMessage) }) { Text(stringResource(R.string.schedule_discard)) } },
            dismissButton = { TextButton({ viewModel.isDiscardDialogVisible = false }) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.schedule_discard_question)) })
    }
}

/** A form row: its label, its value, opening its picker when tapped. */
@Composable
internal fun Field(label: String, value: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}
