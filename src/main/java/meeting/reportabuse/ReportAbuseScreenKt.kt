package meeting.reportabuse

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.audio2.StatusBarSideEffect
import app.meeting.components.defaultTopBarColors
import app.session.model.ReportField
import app.session.model.SessionInfo
import app.theme.SheetParams
import app.ui.report.ReportAbuse
import meeting.ui.theme.MeetingTheme
import ixvatra.MeetingUrlProvider

/** Report Abuse screen inside the app theme; a submitted report closes the screen
 * and is passed on to [onAction] as [ReportAbuseEvent.OnDone]. */
@Composable
fun ReportAbuseScreen(
    session: SessionInfo?,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    backPressHandler: (Boolean) -> Unit,
    onAction: (ReportAbuseEvent) -> Unit,
    appName: String,
    orgName: String
) {
    MeetingTheme(false, sheetParams = SheetParams(appName, orgName)) {
        StatusBarSideEffect(MaterialTheme.colorScheme.onSurface)

        // A null session, or missing details, yields empty strings, so the screen still renders
        // but the meeting id passed on may be empty.
        val meetingId = session?.meetingDetails?.instanceId.orEmpty()
        val displayName = session?.user?.displayName.orEmpty()
        val email = session?.user?.emailID.orEmpty()
        val meetingNumber = session?.meetingDetails?.meetingKey.orEmpty()
        val topBarColors = defaultTopBarColors(
            containerColor = MaterialTheme.colorScheme.onSurface,
            titleColor = MaterialTheme.colorScheme.onPrimary,
            iconColor = MaterialTheme.colorScheme.onPrimary
        )
        val navigationIcon = Icons.AutoMirrored.Filled.ArrowBack

        // Remembered without keys so the same loader instance survives recomposition; it calls
        // back synchronously with the meeting key's privacy policy URL.
        val meetingInfoLoader = remember {
            { meetingId: String, callback: (String) -> Unit ->
                callback(MeetingUrlProvider.getPrivacyPolicyUrl(meetingId))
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

        ReportAbuse(
            modifier,
            name = displayName,
            email = email,
            meetingIdLink = meetingNumber,
            instanceId = meetingId,
            eventHandler = topBarColors,
            backIcon = navigationIcon,
            getPrivacyUrlByMeetingKey = meetingInfoLoader,
            onVisibilityChange = onToggleBackHandler,
            onBack = onClose,
            onDone = onSubmit,
        )
    }
}
