/*
 * Shows a saved meeting by reading its details, load status, co-hosts and participants from the
 * view model's state flows, and redraws on each change. Until the details arrive it shows a
 * spinner, or a failure line once the status is FAILED. Close, edit and start go to the caller as
 * ScheduleUiEvents. Calendar, sharing, copying and cancelling run in the view model, and each
 * share or copy records an analytics event first.
 */
package schedule

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.audio2.formatDateTimeInZone
import app.meeting.schedule.AnalyticsEvent
import app.schedule.ApiStatus
import app.schedule.ScheduleViewModel
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.ScheduleSessionActivity
import events.ScheduleUiEvent
import java.util.TimeZone

/**
 * A saved meeting's details as its server holds them (topic, start, key, join link, co-hosts, participants), with its edit, start and
 * cancel, its calendar entry, its invitation (shared or copied) and its link; a cancelled meeting closes the screen.
 */
@Composable
fun SessionDetailsContent(viewModel: ScheduleViewModel, onEvent: (ScheduleUiEvent) -> Unit) {
    val details by viewModel.meetingDetails.collectAsState()
    val status by viewModel.meetingDetailsStatus.collectAsState()
    val cohosts by viewModel.cohostsState.collectAsState()
    val participants by viewModel.selectedParticipantsState.collectAsState()
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = { onEvent(ScheduleUiEvent.CloseDetails) }) { Text(stringResource(R.string.schedule_close)) }
        // A delegated property cannot be smart-cast, so a local copy lets the null check below
        // narrow the type.
        val meeting = details
        if (meeting == null) {
            if (status == ApiStatus.FAILED) Text(stringResource(R.string.session_details_failed)) else CircularProgressIndicator()
            // This return leaves only the Column's content, so the delete dialog below is still
            // composed.
            return@Column
        }
        Text(meeting.sessionData.topic, style = MaterialTheme.typography.titleLarge)
        // The start is formatted in the meeting's own zone. TimeZone.getTimeZone falls back to GMT
        // for an unknown id.
        Text(formatDateTimeInZone(meeting.timeDetails.startTimeMillisec, TimeZone.getTimeZone(meeting.timeDetails.timezone)))
        Text(stringResource(R.string.schedule_meeting_key, meeting.sessionData.meetingKey))
        Text(meeting.sessionData.joinLink.orEmpty())
        // Its co-hosts and participants by e-mail, as the form lists them.
        for ((label, users) in listOf(R.string.schedule_cohosts to cohosts, R.string.schedule_participants to participants)) {
            if (users.isNotEmpty()) {
                Text(stringResource(label), style = MaterialTheme.typography.labelMedium)
                Text(users.joinToString { it.mailId })
            }
        }
        Button(onClick = { onEvent(ScheduleUiEvent.EditMeeting) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.schedule_edit)) }
        Button(onClick = { onEvent(ScheduleUiEvent.StartMeeting) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.schedule_start)) }
        // The view model's sharing of the meeting; the invitation names the host app (the schedule screen's MeetingHost).
        val appName = ScheduleSessionActivity.mBaseCallBacks.getAppName()
        // The context is cast to Activity, so this screen needs an Activity context. Any other
        // context throws ClassCastException on tap.
        Button(onClick = { viewModel.addToCalendar(context as Activity) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.schedule_add_to_calendar))
        }
        // The analytics event is recorded before the e-mail share starts.
        Button(onClick = {
            viewModel.addZennonixEvent(AnalyticsEvent.SHARE_INVITATION_CLICKED)
            viewModel.shareMeetingViaEmail(context, appName)
        }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.schedule_share_invite)) }
        Button(onClick = {
            viewModel.addZennonixEvent(AnalyticsEvent.COPY_INVITATION_CLICKED)
            viewModel.shareMeetingDetails(context, appName)
        }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.schedule_copy_invite)) }
        // The link is copied only after its analytics event.
        Button(onClick = {
            viewModel.addZennonixEvent(AnalyticsEvent.COPY_LINK_CLICKED)
            viewModel.copyLink(context)
        }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.copy_link)) }
        // This button only opens the confirmation. It stays disabled while isDeleting is set.
        Button(onClick = { viewModel.isDeleteDialogVisible = true }, Modifier.fillMaxWidth(), enabled = !viewModel.isDeleting) {
            Text(stringResource(R.string.schedule_cancel_meeting))
        }
    }
    if (viewModel.isDeleteDialogVisible) {
        AlertDialog(onDismissRequest = { viewModel.isDeleteDialogVisible = false },
            confirmButton = {
                TextButton({
                    // The dialog closes and isDeleting is set before the request, which disables
                    // the cancel button during the call.
                    viewModel.isDeleteDialogVisible = false
                    viewModel.isDeleting = true
                    // Only a confirmed deletion sends DetailsDone, which closes the screen. A
                    // failed one leaves the screen open.
                    viewModel.deleteMeeting { deleted -> if (deleted) onEvent(ScheduleUiEvent.DetailsDone) }
                }) { Text(stringResource(R.string.schedule_cancel_meeting)) }
            },
            dismissButton = { TextButton({ viewModel.isDeleteDialogVisible = false }) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.schedule_cancel_question)) })
    }
}
