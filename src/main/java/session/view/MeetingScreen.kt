/*
 * Builds the Jetpack Compose screens for a live meeting session, driven by a shared
 * SessionViewModel and the state flows on its presenter. MeetingContent is the entry point. On
 * every composition it mounts the permission observer and the dialog layer. It then picks one
 * body: a connecting screen until the first connection, a picture-in-picture layout, a reconnect
 * loader, or the full screen with header and footer. Permission checks run on each lifecycle
 * ON_START, and the rationale dialog is driven through a view-model flag. Most dialogs read their
 * visibility from the view model and write it back through its setters, so the view model is the
 * single owner of dialog state.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package session.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.HapticFeedbackConstants
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meeting.schedule.AnalyticsEvent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.meeting.presentation.dottedLoadingDefault
import com.zoho.meeting.sdk.android.session.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.session.model.PresenterStatus
import org.webrtc.SurfaceViewRenderer
import welsarex.SelfViewLayout
import service.CallService
import stream.NetworkQuality
import stream.VideoStream
import theme.meetingBackground
import theme.selfViewBackground
import meeting.ui.theme.tileBackground
import util.MeetingUtil
import util.PermissionDialog
import util.PermissionRationaleDialog
import util.isTablet
import widgets.MeetingFooter
import widgets.MeetingHeader
import widgets.ParticipantVideoTile
import app.meeting.components.VideoFitMode
import widgets.VideoTile
import widgets.dottedLoading

/**
 * Fills the area inside the safe-drawing insets with the meeting background and centres the
 * optional content. A null content leaves an empty backdrop.
 */
@Composable
fun BlankScreen(
    content: @Composable (() -> Unit)? = null
) {
    // The modifier order matters: the inset padding is applied before the background, so the
    // background is painted only inside the safe area and not behind the system bars.
    Box(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.meetingBackground),
        contentAlignment = Alignment.Center
    ) {
        content?.invoke()
    }
}

/**
 * Loading state shown while the session is not yet connected.
 */
@Composable
fun PreConnectionScreen() {
    // Centres the animated dots and the "connecting" label on black. MeetingContent shows this
    // until the session has connected for the first time.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        dottedLoading(Modifier, 15.dp, MaterialTheme.colorScheme.onSurfaceVariant)
        Text(
            text = stringResource(R.string.connecting),
            modifier = Modifier.padding(vertical = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 20.sp
        )
    }
}

/**
 * Full-screen black box with a spinner above the message. The caller's modifier comes first in the
 * chain, so it is applied before fillMaxSize.
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier, message: String) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // wrapContentSize shrinks the column to its children, so align(Center) centres the spinner
        // and text as one group.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

// Permission Manager

/**
 * Shows the permission rationale dialog.
 */
@Composable
fun ShowRationaleDialog(
    permissionsStateList: MultiplePermissionsState,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // When shouldShowRationale is true, the system can still show its own request prompt, so the
    // text asks again. When it is false, the text sends the user to Settings instead.
    val message = if (permissionsStateList.shouldShowRationale) {
        "Meeting requires the following permissions"
    } else {
        "Permissions denied. Go to Settings > Permissions, then allow the following permissions"
    }
    // Positional arguments in order: title, message, permission state, a retry that relaunches the
    // system request, an open-settings action, dismiss, and a flag that is true exactly when the
    // Settings wording is in use.
    PermissionRationaleDialog(
        "Vela Connect",
        message,
        permissionsStateList,
        { permissionsStateList.launchMultiplePermissionRequest() },
        {
            // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI opens this app's own page
            // in system settings, where the user can turn permissions back on by hand.
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${context.packageName}")
            }
            context.startActivity(intent)
        },
        { onDismiss() },
        !permissionsStateList.shouldShowRationale
    )
}

/**
 * Requests the missing permissions, or asks for the rationale dialog when the system wants one.
 */
fun checkPermissions(
    permissionsStateList: MultiplePermissionsState,
    showPermissionDialog: () -> Unit
) {
    // Does nothing once every permission is granted. Example: a denied state with
    // shouldShowRationale false launches the system prompt directly and returns. The same state
    // with shouldShowRationale true calls showPermissionDialog instead, so the rationale is shown
    // before asking again.
    if (!permissionsStateList.allPermissionsGranted) {
        if (!permissionsStateList.shouldShowRationale) {
            permissionsStateList.launchMultiplePermissionRequest()
            return
        }
        showPermissionDialog()
    }
}

// Meeting Screen

/**
 * Orchestrates meeting screen: permissions, dialogs, and body visibility.
 */
@Composable
fun MeetingContent(
    viewModel: SessionViewModel
) {
    val context = LocalContext.current
    val view = LocalView.current
    // The permission list is remembered across recompositions, so the Accompanist state built from
    // it stays tied to the same list instance.
    val permissions = remember { mutableStateListOf<String>() }
    val permissionsStateList = rememberMultiplePermissionsState(permissions)
    val isConnected by viewModel.presenter.isConnected.collectAsStateWithLifecycle()
    val isPresenter = viewModel.isPresenter()
    val isPresenterSelfAudioMuted = viewModel.isPresenterSelfAudioMuted()
    val isPinMode = viewModel.isPinMode()
    // Gives a haptic tick on first composition and again each time the presenter, presenter-mute
    // or pin-mode value changes. FLAG_IGNORE_VIEW_SETTING makes it fire even when the view has
    // haptic feedback turned off.
    LaunchedEffect(isPresenter, isPresenterSelfAudioMuted, isPinMode) {
        view.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
        )
    }

    // The effect is keyed on the presenter status and re-reads it inside. A null status is
    // ignored. Delayed and Active only toggle the waiting-for-presenter flag. Ended also stops the
    // call service and ends the meeting.
    LaunchedEffect(viewModel.presenterStatus()) {
        val state = viewModel.presenterStatus()
        if (state != null) {
            when (state) {
                is PresenterStatus.Delayed -> {
                    viewModel.setWaitingForPresenter(true)
                }

                PresenterStatus.Active -> {
                    viewModel.setWaitingForPresenter(false)
                }

                PresenterStatus.Ended -> {
                    viewModel.setSessionEnded(true)
                    viewModel.setExitRequested(true)
                    // The call service is told to stop only when it is actually running. The next
                    // line then ends the meeting through the view model.
                    if (MeetingUtil.isCallServiceRunning())
                        CallService.setRunning(false)
                    viewModel.endMeeting()
                }

                else -> {
                    // Any other status marks the session ended and asks to exit. It does not stop
                    // the call service and does not call endMeeting.
                    viewModel.setSessionEnded(true)
                    viewModel.setExitRequested(true)
                }
            }
        }
    }
    // The permission observer and the dialog layer are composed before the body on every branch,
    // so they stay active during pre-connection and in PiP. The dialog layer itself draws nothing
    // in PiP.
    MeetingScreenPermission(permissionsStateList, viewModel)
    MeetingScreenDialogs(permissionsStateList, viewModel)
    // The connecting screen shows only until the first connection. Example: isConnected false and
    // hasJoined false gives PreConnectionScreen. Once connected, hasJoined becomes true, so a
    // later drop to false stays in this branch and shows the reconnect loader instead.
    if (!isConnected && !viewModel.hasJoined) {
        PreConnectionScreen()
    } else {
        // This is set during composition, so the latch holds from the next recomposition on,
        // whatever isConnected does later.
        viewModel.hasJoined = true
        // The first flag is true in PiP or with a side-bar placement. The second is true only for
        // a side-bar outside PiP. Examples: PiP with side-bar gives (true, false), full screen
        // with side-bar gives (true, true), full screen otherwise gives (false, false).
        LaunchedEffect(Unit, viewModel.isInPipMode(), viewModel.panelPlacement()) {
            viewModel.updatePanelLayout(
                viewModel.isInPipMode() || viewModel.panelPlacement().isSideBar(),
                !viewModel.isInPipMode() && viewModel.panelPlacement().isSideBar()
            )
        }
        if (viewModel.isInPipMode()) {
            // The connection flag is passed as the self-video visibility parameter of the PiP
            // layout.
            PipLayout(viewModel, isConnected)
        } else {
            if (viewModel.isReconnecting()) {
                // While reconnecting, only the loader is drawn, so header, footer and tiles are
                // gone until the reconnect finishes.
                dottedLoadingDefault()
            } else {
                MeetingScreenDefaultWithCallbacks(
                    viewModel,
                    {
                        // The header's callback opens meeting info and passes whether the device
                        // counts as a tablet.
                        MeetingHeader(viewModel) {
                            viewModel.showMeetingInfo(isTablet(context))
                        }
                    },
                    {
                        MeetingFooter(viewModel)
                    }
                )
            }
        }
    }
}

/**
 * Shows the in-meeting dialogs derived from the view model state.
 */
@Composable
fun MeetingScreenDialogs(
    permissionsList: MultiplePermissionsState,
    viewModel: SessionViewModel
) {
    val context = LocalContext.current
    // All ten presenter flows are collected before the PiP check, so they stay subscribed with
    // lifecycle awareness even while nothing is drawn.
    val audioPromptVisible by viewModel.presenter.audioPromptVisible.collectAsStateWithLifecycle()
    val stopPresentingPromptVisible by viewModel.presenter.stopPresentingPromptVisible.collectAsStateWithLifecycle()
    val networkQuality by viewModel.presenter.networkQuality.collectAsStateWithLifecycle()
    val recordingConsentVisible by viewModel.presenter.recordingConsentVisible.collectAsStateWithLifecycle()
    val knockRequestsVisible by viewModel.presenter.knockRequestsVisible.collectAsStateWithLifecycle()
    val lockDialogVisible by viewModel.presenter.lockDialogVisible.collectAsStateWithLifecycle()
    val sessionError by viewModel.presenter.sessionError.collectAsStateWithLifecycle()
    val screenShareRequest by viewModel.presenter.screenShareRequest.collectAsStateWithLifecycle()
    val screenShareTerminateRequest by viewModel.presenter.screenShareTerminateRequest.collectAsStateWithLifecycle()
    val attendeeScreenShareRequest by viewModel.presenter.attendeeScreenShareRequest.collectAsStateWithLifecycle()
    // In picture-in-picture mode no dialog is composed at all. The flags keep their values and the
    // dialogs appear again when PiP ends.
    if (!viewModel.isInPipMode()) {
        // Runs on every recomposition of this composable, before any visibility flag below is
        // read.
        viewModel.refreshDialogState()
        if (stopPresentingPromptVisible) {
            StopPresentingDialog({ viewModel.stopPresenting() }, { viewModel.stopSharing() })
        }
        if (viewModel.isMuteDialogVisible()) {
            MuteDialog { viewModel.setMuteDialogVisible(false) }
        }
        // Shown only to non-hosts. The "!= true" test treats a missing self participant or role as
        // a non-host. Dismissing it clears the flag, logs the exit reason and leaves the meeting.
        if (viewModel.isHouseFull() && viewModel.selfParticipant()?.role?.isHost() != true) {
            HouseFullDialog {
                viewModel.setHouseFull(false)
                viewModel.trackEvent(AnalyticsEvent.EXITED_BECAUSE_OF_HOUSE_FULL)
                viewModel.leaveMeeting()
            }
        }
        if (viewModel.isLeaveDialogVisible()) {
            // Hosts get a dialog with separate leave and end-meeting actions, plus a flag that is
            // true when participantCount() is above zero. A null self participant falls through to
            // the attendee version.
            if (viewModel.selfParticipant()?.role?.isHost() == true) {
                HostLeaveMeetingDialog(
                    { viewModel.setLeaveDialogVisible(false) },
                    {
                        viewModel.trackEvent(AnalyticsEvent.LEAVE_MEETING_CLICKED)
                        viewModel.leaveMeeting()
                    },
                    {
                        viewModel.trackEvent(AnalyticsEvent.END_MEETING_CLICKED)
                        viewModel.endMeeting()
                    },
                    viewModel.participantCount() > 0
                )
            } else {
                LeaveMeetingDialog(
                    { viewModel.setLeaveDialogVisible(false) },
                    {
                        viewModel.trackEvent(AnalyticsEvent.LEAVE_MEETING_CLICKED)
                        viewModel.leaveMeeting()
                    },
                    { viewModel.trackEvent(AnalyticsEvent.PARTICIPANT_EXIT_CANCEL) }
                )
            }
        }
        // Only BETTER_NETWORK and POOR_NETWORK open the suggestion dialog. Both share the same
        // accept and dismiss actions, and any other quality value shows nothing.
        if (networkQuality == NetworkQuality.BETTER_NETWORK) {
            NetworkQualityDialog(
                { viewModel.acceptNetworkSuggestion() },
                { viewModel.dismissNetworkSuggestion() },
                NetworkQuality.BETTER_NETWORK
            )
        }
        if (networkQuality == NetworkQuality.POOR_NETWORK) {
            NetworkQualityDialog(
                { viewModel.acceptNetworkSuggestion() },
                { viewModel.dismissNetworkSuggestion() },
                NetworkQuality.POOR_NETWORK
            )
        }
        // Needs both the prompt flow and presenter rights. Starting audio receives the context,
        // while skipping does not.
        if (audioPromptVisible && viewModel.isPresenter()) {
            AudioPromptDialog({ viewModel.skipAudio() }, { viewModel.startAudio(context) })
        }
        // The status is checked for null before it is unwrapped. The exit action then sets it back
        // to null, which fails this check on the next pass and hides the dialog.
        if (viewModel.isPresenterStatusDialogVisible() && viewModel.presenterStatus() != null) {
            PresenterStatusDialog(
                viewModel.presenterStatus()!!,
                {
                    viewModel.exitSession(isTablet(context))
                    viewModel.setPresenterStatus(null)
                },
                { viewModel.dismissSession() }
            )
        }
        // Shown whenever a session error is present, with its text looked up through
        // MeetingUtil.errorMessageRes. The first action resets the session only for errors that
        // MeetingUtil.shouldResetSession flags, then exits. The second action dismisses and marks
        // the session both exit-requested and closed.
        sessionError?.let { error ->
            SessionErrorDialog(
                stringResource(MeetingUtil.errorMessageRes(error)),
                {
                    if (MeetingUtil.shouldResetSession(error)) {
                        viewModel.resetSession()
                    }
                    viewModel.exitSession(isTablet(context))
                },
                {
                    viewModel.dismissSession()
                    viewModel.setExitRequested(true)
                    viewModel.setSessionClosed(true)
                }
            )
        }
        // Accepting logs the consent and hands it to the presenter. Rejecting logs the refusal and
        // leaves the meeting, so staying in the meeting implies consent.
        if (recordingConsentVisible) {
            RecordingConsentDialog(
                onAccept = {
                    viewModel.logEvent(AnalyticsEvent.RECORDING_CONSENT_ACCEPTED)
                    viewModel.presenter.acceptRecordingConsent()
                },
                onReject = {
                    viewModel.logEvent(AnalyticsEvent.RECORDING_CONSENT_REJECTED)
                    viewModel.leaveMeeting()
                }
            )
        }
        if (viewModel.isStopRecordingDialogVisible()) {
            StopRecordingDialog(
                {
                    // The dialog is hidden before the "STOP" recording action is sent.
                    viewModel.setStopRecordingDialogVisible(false)
                    viewModel.sendRecordingAction("STOP")
                },
                { viewModel.setStopRecordingDialogVisible(false) }
            )
        }
        if (viewModel.isThemeDialogVisible()) {
            // The theme pair is turned into two booleans: the first element compared with "dark",
            // the second with "default".
            ThemeDialog(
                viewModel.themeSettings().first == "dark",
                viewModel.themeSettings().second == "default",
                { viewModel.setThemeDialogVisible(false) },
                { viewModel.applyTheme(it) }
            )
        }
        // Requires both the visibility flag and a non-empty target id. The id is read again inside
        // the callbacks.
        if (viewModel.isRemoveParticipantDialogVisible() && !viewModel.participantIdToRemove().isNullOrEmpty()) {
            // The name shown comes from the first stream whose id equals the pending removal id.
            val participantName = viewModel.streams
                .firstOrNull { it.id == viewModel.participantIdToRemove() }
                ?.participant?.name.toString()
            RemoveParticipantDialog(
                participantName,
                {
                    // On confirm, the target id is read for removeParticipant before it is
                    // cleared. Clearing it first would leave nothing to remove.
                    viewModel.setRemoveParticipantDialogVisible(false)
                    viewModel.removeParticipant(viewModel.participantIdToRemove()!!)
                    viewModel.setParticipantIdToRemove(null)
                },
                {
                    viewModel.setRemoveParticipantDialogVisible(false)
                    viewModel.setParticipantIdToRemove(null)
                }
            )
        }
        if (knockRequestsVisible) {
            // Collection sits inside the if, so it starts only while the knock flag is true and
            // stops when the flag goes false.
            val knockRequests by viewModel.knockManager().knockRequests().collectAsStateWithLifecycle()
            // The dialog is skipped when the list is empty, even if the flag is set. The last
            // callback opens the knock-requests panel.
            if (knockRequests.isNotEmpty()) {
                KnockRequestsDialog(
                    knockRequests,
                    { viewModel.setKnockRequestsVisible(false) },
                    { knockParticipant -> viewModel.admitParticipant(knockParticipant) },
                    { knockParticipant -> viewModel.denyParticipant(knockParticipant) },
                    { viewModel.admitAllParticipants() },
                    { viewModel.denyAllParticipants() },
                    { viewModel.openPanel(ParticipantRole.KNOCK_REQUESTS_LIST) }
                )
            }
        }
        if (viewModel.isRenameDialogVisible()) {
            // Nothing is drawn unless both a rename id is set and findParticipant resolves it. The
            // title depends on isLocalUser(), while the rename path depends on isSelf.
            viewModel.participantIdToRename()?.let { participantId ->
                viewModel.findParticipant(participantId)?.let { attendee ->
                    RenameDialog(
                        attendee.displayName(),
                        if (attendee.isLocalUser()) "Rename" else "Rename Participant",
                        onDismiss = { viewModel.setRenameDialogVisible(false) },
                        onRename = { newName ->
                            if (attendee.isSelf) {
                                // Self renames go through renameSelf, which takes no id. Other
                                // participants are renamed by their id.
                                viewModel.renameSelf(newName)
                            } else {
                                viewModel.renameParticipant(attendee.id, newName)
                            }
                        }
                    )
                }
            }
        }
        if (lockDialogVisible) {
            MeetingLockDialog(
                viewModel.knockManager().isMeetingLocked(),
                {
                    viewModel.toggleMeetingLock()
                    viewModel.syncMeetingSettings(false, context)
                },
                { viewModel.dismissLockDialog() }
            )
        }
        if (viewModel.isVideoSwitchDialogVisible()) {
            VideoConferenceSwitchDialog(
                {
                    // The switch is logged and the dialog hidden before the presenter switches to
                    // a video conference.
                    viewModel.trackEvent(AnalyticsEvent.VIDEO_CONFERENCE_SWITCH_ENABLED)
                    viewModel.setVideoSwitchDialogVisible(false)
                    viewModel.presenter.switchToVideoConference()
                },
                { viewModel.setVideoSwitchDialogVisible(false) }
            )
        }
        // The nullable number is checked in the condition and then unwrapped again with let. The
        // text before the first "(" is trimmed and used both for display and for dialing. Example:
        // "555 0100 (Main)" becomes "555 0100".
        if (viewModel.isIxvaLorDialogVisible() && viewModel.ixvaLorNumber() != null) {
            viewModel.ixvaLorNumber()?.let { ixvaLor ->
                val number = ixvaLor.number().substringBefore("(").trim()
                IxvaLorDialog(
                    ixvaLor.title(),
                    number,
                    {
                        viewModel.setIxvaLorDialogVisible(false)
                        // Dialing hides the dialog but keeps the stored number. Only the cancel
                        // path below clears it.
                        viewModel.dial(context, number)
                    },
                    {
                        viewModel.setIxvaLorDialogVisible(false)
                        viewModel.setIxvaLorNumber(null)
                    }
                )
            }
        }
        // Delegated state properties cannot be smart-cast, so the request is read again with "?."
        // and an empty name is used as the fallback.
        if (screenShareRequest != null) {
            val requesterName = screenShareRequest?.requesterName() ?: ""
            // Accept and decline both pass the request object that was current when this
            // composition ran.
            ScreenShareRequestDialog(
                requesterName,
                { viewModel.acceptScreenShareRequest(screenShareRequest) },
                { viewModel.declineScreenShareRequest(screenShareRequest) }
            )
        }
        // Confirming terminates the share by the request's streamId and logs it with a Screen
        // property. This path does not clear the request; only the dismiss action does.
        if (screenShareTerminateRequest != null) {
            val presenterName = screenShareTerminateRequest?.presenterName() ?: ""
            TerminateScreenShareDialog(
                presenterName,
                {
                    screenShareTerminateRequest?.let {
                        viewModel.terminateScreenShare(it.streamId)
                        viewModel.trackEvent(
                            AnalyticsEvent.SS_TERMINATE,
                            MeetingUtil.eventProperties(Pair("Screen", "SessionActivity"))
                        )
                    }
                },
                { viewModel.clearTerminateRequest() }
            )
        }
        // Both choices set whether attendees may screen-share and log the same event, differing
        // only in the "Terminate Now" property. The third action clears the pending request.
        if (attendeeScreenShareRequest != null) {
            val presenterName = attendeeScreenShareRequest?.presenterName() ?: ""
            AttendeeScreenShareDialog(
                presenterName,
                {
                    viewModel.setAllowAttendeesScreenShare(true)
                    viewModel.trackEvent(
                        AnalyticsEvent.ALLOW_ATTENDEES_TO_SCREENSHARE_OFF,
                        MeetingUtil.eventProperties(Pair("Terminate Now", "true"))
                    )
                },
                {
                    viewModel.setAllowAttendeesScreenShare(false)
                    viewModel.trackEvent(
                        AnalyticsEvent.ALLOW_ATTENDEES_TO_SCREENSHARE_OFF,
                        MeetingUtil.eventProperties(Pair("Terminate Now", "false"))
                    )
                },
                { viewModel.clearAttendeeScreenShareRequest() }
            )
        }
        if (viewModel.isDisplayNameDialogVisible()) {
            DisplayNameDialog(
                {
                    // Sends the self participant's name, or the user id as a string when there is
                    // no self name, then hides the dialog.
                    viewModel.presenter.updateDisplayName(
                        viewModel.selfParticipant()?.name ?: viewModel.userId().toString()
                    )
                    viewModel.setDisplayNameDialogVisible(false)
                },
                { viewModel.setDisplayNameDialogVisible(false) }
            )
        }
    }
}

/**
 * Shows the view model's permission dialog when one is pending and re-checks permissions on each
 * ON_START. That means on first start and every time the app returns to the foreground.
 */
@Composable
fun MeetingScreenPermission(permissionsList: MultiplePermissionsState, viewModel: SessionViewModel) {
    val permissionDialogState by viewModel.permissionDialog.collectAsStateWithLifecycle()
    // The "!!" follows a null check on the same delegated property, which the compiler cannot
    // smart-cast.
    if (permissionDialogState != null) PermissionDialog(permissionDialogState!!, viewModel.isInPipMode())
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Adding an observer to a lifecycle already in STARTED replays ON_START to it. So the
        // check also runs right after this effect is registered, not only on later starts.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) checkPermissions(permissionsList) {
                viewModel.setPermissionRationaleVisible(true)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the effect leaves composition or the lifecycle owner
        // changes. Because the effect is keyed on the owner, it re-registers with the new owner.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

// PiP Screen

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun PipLayout(viewModel: SessionViewModel, isSelfVideoVisible: Boolean) {
    // The two renderer slots survive recomposition and are handed to the tiles below. Whatever
    // they hold is released when the PiP layout leaves composition.
    var mainRender by remember { mutableStateOf<SurfaceViewRenderer?>(null) }
    var subRender by remember { mutableStateOf<SurfaceViewRenderer?>(null) }
    val context = LocalContext.current
    // rawScale is the width fraction of the main pane: 1 for full width, or 0.5 when self video is
    // on. The animated value moves between them linearly over 100 ms.
    var rawScale by remember { mutableStateOf(1f) }
    val selfViewAnimationValue by animateFloatAsState(
        targetValue = rawScale,
        animationSpec = tween(100, easing = LinearEasing),
        label = "Self video animation"
    )

    val isSelfVideoEnabled = viewModel.isSelfVideoEnabled()
    // Keyed on the self-video flag, so the target width changes only when that flag flips.
    LaunchedEffect(isSelfVideoEnabled) {
        rawScale = if (viewModel.isSelfVideoEnabled()) 0.5f else 1f
    }

    LaunchedEffect(Unit) {
        launch(Dispatchers.Main) {
            mainRender = subRender
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            mainRender?.release()
            subRender?.release()
        }
    }

    // The Scaffold's inner padding is ignored, so the PiP content uses the whole window. The lint
    // suppression above covers that.
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) {
        BoxWithConstraints {
            // Normal PiP content needs no presenter-status dialog, no lobby and no house-full
            // state. Otherwise the else branch exits the session and shows a status message.
            if (!viewModel.isPresenterStatusDialogVisible() && !viewModel.isInLobby() && !viewModel.isHouseFull()) {
                // zIndex 5 draws the speaker overlay above the crossfaded content, which is its
                // sibling in the same box.
                Box(Modifier.zIndex(5f)) {
                    if (viewModel.hasActiveSpeaker()) {
                        // With an active speaker, the overlay shows that speaker with their name,
                        // connection info and avatar. Otherwise a placeholder takes its place.
                        PipSpeakerView(
                            16,
                            12.sp,
                            18.sp,
                            viewModel.activeSpeaker(),
                            isSelfVideoVisible,
                            true,
                            viewModel.speakerName(),
                            viewModel.connectionInfo(),
                            viewModel.speakerAvatar()
                        )
                    } else {
                        PipSpeakerPlaceholder(12.sp, 16, 18.sp, true)
                    }
                }
                // The target is true only when screen share is active and a share stream exists.
                // Flipping it fades between the share view and the participant row.
                Crossfade(
                    targetState = viewModel.isScreenShareActive() && viewModel.screenShareStream() != null,
                    label = "Views Visible Animation"
                ) { showScreenShare ->
                    if (showScreenShare) {
                        var screenShareStream by remember { mutableStateOf<VideoStream?>(null) }
                        // The share stream is found by the id "screen_share_v". The effect re-runs
                        // when that lookup result changes, and the remembered state resets each
                        // time this branch is entered.
                        LaunchedEffect(true, viewModel.streams.firstOrNull { it.id == "screen_share_v" }) {
                            screenShareStream = viewModel.streams.firstOrNull { it.id == "screen_share_v" }
                        }
                        Box(
                            Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.meetingBackground)
                        ) {
                            if (screenShareStream != null) {
                                // The tile is drawn only once the share stream has been found.
                                // Click, double-click and rename handlers do nothing here.
                                VideoTile(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .align(Alignment.Center),
                                    backgroundColor = MaterialTheme.colorScheme.tileBackground,
                                    stream = screenShareStream!!,
                                    fitMode = VideoFitMode.FILL,
                                    avatarSize = 50.dp,
                                    initialsFontSize = 24.sp,
                                    isPip = true,
                                    nameFontSize = 12.sp,
                                    namePadding = 14.dp,
                                    onClick = {},
                                    onDoubleClick = {},
                                    onNameChanged = {}
                                )
                            }
                        }
                    } else {
                        // The main pane takes the animated fraction of the row width. A self view
                        // placed after it fills the rest. Example: with self video on, the
                        // fraction settles at 0.5, so each pane gets half the width.
                        Row(Modifier.fillMaxSize()) {
                            var pinnedStream by remember { mutableStateOf(viewModel.pinnedStream()) }
                            // streams.toList() makes a snapshot copy as a key, so the pinned
                            // stream is recomputed when the list contents change, not only when
                            // the pin id does.
                            LaunchedEffect(true, viewModel.pinnedStreamId(), viewModel.streams.toList()) {
                                pinnedStream = viewModel.pinnedStream()
                            }
                            Box(
                                Modifier
                                    .fillMaxHeight()
                                    .fillMaxWidth(selfViewAnimationValue)
                                    .background(MaterialTheme.colorScheme.meetingBackground)
                            ) {
                                // The pinned tile is drawn only if that stream is still in the
                                // stream list. Otherwise the main pane falls back to the self
                                // view.
                                if (pinnedStream != null &&
                                    viewModel.streams.firstOrNull { it.id == pinnedStream?.id } != null
                                ) {
                                    ParticipantVideoTile(
                                        viewModel = viewModel,
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .fillMaxSize(),
                                        stream = pinnedStream,
                                        renderer = mainRender,
                                        fitMode = VideoFitMode.FILL,
                                        backgroundColor = MaterialTheme.colorScheme.meetingBackground,
                                        nameFontSize = 12.sp,
                                        maxNameLength = 14,
                                        contentPadding = PaddingValues(top = 10.dp)
                                    )
                                } else {
                                    SelfViewLayout(
                                        Modifier
                                            .align(Alignment.Center)
                                            .fillMaxSize()
                                            .background(MaterialTheme.colorScheme.selfViewBackground),
                                        viewModel.streams.firstOrNull { it.participant.isSelf },
                                        viewModel,
                                        subRender
                                    )
                                }
                            }
                            // With self video on, a second pane beside the main one shows the
                            // first stream whose participant is self.
                            if (viewModel.isSelfVideoEnabled()) {
                                SelfViewLayout(
                                    Modifier
                                        .fillMaxSize()
                                        .background(MaterialTheme.colorScheme.selfViewBackground),
                                    viewModel.streams.firstOrNull { it.participant.isSelf },
                                    viewModel,
                                    subRender
                                )
                            }
                        }
                    }
                }
            } else {
                // Keyed on a constant, so the exit runs once each time this branch enters
                // composition.
                LaunchedEffect(true) {
                    viewModel.exitSession(isTablet(context))
                }
                dottedLoadingDefault {
                    // The icon and message resource are chosen by MeetingUtil from the view
                    // model's current state.
                    val icon = MeetingUtil.pipIcon(viewModel)
                    val messageRes = MeetingUtil.pipMessageRes(viewModel)
                    PipLayoutDialog(text = stringResource(messageRes!!), icon = icon)
                }
            }
        }
    }
}

/**
 * Centres a column on the dotted-loading backdrop. It holds an optional visual followed by the
 * text, which is always shown.
 */
@Composable
fun PipLayoutDialog(
    text: String,
    backgroundColor: Color = MaterialTheme.colorScheme.meetingBackground,
    icon: Any? = null,
    spacing: Dp = 12.dp,
    content: (@Composable () -> Unit)? = null
) {
    dottedLoadingDefault(backgroundColor) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A content slot takes priority over the icon. When content is given, the icon is
            // ignored.
            if (content != null) {
                content()
            } else if (icon != null) {
                // The icon may be an ImageVector or an Int drawable resource id loaded with
                // painterResource. Any other type draws no icon.
                if (icon is ImageVector) {
                    Icon(icon, "Pip Layout Icon", Modifier.size(24.dp))
                } else if (icon is Int) {
                    Icon(painterResource(icon), "Pip Layout Icon", Modifier.size(24.dp))
                }
            }
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
        }
    }
}
