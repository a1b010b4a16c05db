package meeting.reportabuse

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.audio2.statusBarSideEffect
import app.meeting.components.defaultTopBarColors
import app.session.model.ReportField
import app.session.model.SessionInfo2
import app.theme.SheetParams
import app.ui.report.reportAbuseScreen
import meeting.ui.theme.MeetingTheme
import ixvatra.IxvaTra
import ixvatra.ResponseResult

/** Report Abuse screen inside the app theme; a submitted report closes the screen
 * and is passed on to [onAction] as [ReportAbuseEvent.OnDone]. */
@Composable
fun ReportAbuseScreen(
    session: SessionInfo2?,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    backPressHandler: (Boolean) -> Unit,
    onAction: (ReportAbuseEvent) -> Unit,
    appName: String,
    orgName: String
) {
    MeetingTheme(false, sheetParams = SheetParams(appName, orgName)) {
        statusBarSideEffect(MaterialTheme.colorScheme.q)

        // A null session, or missing details, yields empty strings, so the screen still renders
        // but the meeting id passed on may be empty.
        val meetingId = session?.meetingDetails?.instanceId.orEmpty()
        val displayName = session?.user?.displayName.orEmpty()
        val email = session?.user?.emailId.orEmpty()
        val meetingNumber = session?.meetingDetails?.meetingKey.orEmpty()
        val topBarColors = defaultTopBarColors(
            containerColor = MaterialTheme.colorScheme.q,
            titleColor = MaterialTheme.colorScheme.b,
            iconColor = MaterialTheme.colorScheme.b
        )
        val navigationIcon = Icons.AutoMirrored.Filled.ArrowBack

        // Remembered without keys so the same loader instance survives recomposition; it calls
        // back synchronously with the provider result.
        val meetingInfoLoader = remember {
            { meetingId: String, callback: (ResponseResult) -> Unit ->
                callback(IxvaTra.getMeetingInfo(meetingId))
            }
        }
        // The screen reports whether its own back handler is enabled; the host's handler gets the opposite.
        val onToggleBackHandler = remember(backPressHandler) {
            { isBackHandlerEnabled: Boolean -> backPressHandler(!isBackHandlerEnabled) }
        }
        // Keyed on onClose and onAction so a new host callback replaces the cached lambda rather
        // than calling a stale one.
        val onSubmit = remember(onClose, onAction) {
            { map: Map<ReportField, String>, meetingId: String ->
                onClose()
                // The screen is closed before the event goes out, so the host receives OnDone
                // after onClose has run. The meetingId here comes from the form, not the value
                // read from the session above.
                onAction(ReportAbuseEvent.OnDone(map, meetingId))
            }
        }

        reportAbuseScreen(
            modifier,
            meetingId,
            meetingNumber,
            displayName,
            email,
            topBarColors,
            navigationIcon,
            meetingInfoLoader = meetingInfoLoader,
            onToggleBackHandler = onToggleBackHandler,
            onClose = onClose,
            onSubmit = onSubmit,
        )
    }
}
