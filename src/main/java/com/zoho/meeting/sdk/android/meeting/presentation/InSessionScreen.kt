package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.autojoin.MeetingCommonState
import app.meeting.action.BottomSheetState
import app.meeting.action.MeetingAction
import androidx.compose.ui.platform.LocalContext
import bottomsheet.AudioOutputDeviceBottomSheet
import app.meeting.components2.HlsPlayerRenderer
import app.meeting.toolbar.MeetingBottomToolBarV2
import beltara.MeetingTopToolBarV1
import beltara.RecordingState
import local.LocalCameraPosition
import meeting.AudioUserState
import meeting.ConnectionState
import meeting.SessionLayoutType

/**
 * The session screen's in-session page (ScreenMode.IN_SESSION_SCREEN): the members' grid (a pinned member's side bar)
 * under the top tool bar (title, lock, recording, camera flip, audio output) and the bottom tool bar (media, chat,
 * participants, hand, share, more, leave). The grid's taps go to [inSession]'s performAction, the bars' to its tool bar handlers.
 */
@Composable
internal fun InSessionScreen(state: MeetingCommonState, common: MeetingCommonViewModel, inSession: MeetingInSessionViewModel) {
    val page by inSession.toolBarState.collectAsState()
    val bottomBar by inSession.meetingUiStateMutable.collectAsState()
    val selfMemberType = state.currentMember?.memberType ?: AudioUserState.SILENT
    Box(Modifier.fillMaxSize()) {
        // A live-streamed session (its stream's player started: the repository's HLS state) shows the stream in the tiles' place.
        if (state.hlsConnectionState == ConnectionState.CONNECTED) {
            HlsPlayerRenderer(Modifier.fillMaxSize(), state.hlsAudioOutputDevice, common::onLiveStreamingAction)
        } else
        // The tiles: a host's controls, the members' video and screen share as their down streams are connected; the own
        // camera's face (the repository's, as the flip turns it) mirrors the own tile.
        CompositionLocalProvider(LocalCameraPosition provides inSession.repository.cameraPosition().collectAsState().value) {
        val pinned = state.pinnedParticipant
        when {
            // A pinned member (resolveLayout's SIDE_BAR): the member in a pane of its own, the others beside.
            state.currentLayout == SessionLayoutType.SIDE_BAR && pinned != null -> InSessionSideBar(pinned, state.gridMembers,
                page.sideBarSubItemSize, state.selfRole.isAdmin(), page.toolBarState, state.isVideoDownStreamConnected,
                state.isSSDownStreamConnected, inSession::performAction)
            else -> TiledGridLayoutV1(state.gridMembers, state.selfRole.isAdmin(), PaddingValues(),
                { inSession.performAction(PresentationAction.OnVisibleGridsChanged(it)) }, page.toolBarState,
                state.isVideoDownStreamConnected, state.isSSDownStreamConnected, inSession::performAction)
        }
        }
        Box(Modifier.align(Alignment.TopCenter)) {
            // The lock shows whenever the meeting is locked; the recording mark while it records.
            MeetingTopToolBarV1(true, state.recordingState.isActive(), state.meetingTitle, state.selfScreenSharingState,
                state.isVideoStreamReady(), page.toolBarState, state.lockState, RecordingState(state.recordingState),
                state.recordingState.isActive(), selfMemberType, state.audioOutput, inSession::onTopToolBarAction)
        }
        Box(Modifier.align(Alignment.BottomCenter)) {
            // By position the bar hands on: the share's restriction, the mic and camera as muted, the polls icon, the
            // transcript, the breakout room (its visible items) and the long-pressed emoji; no redirect URL is kept.
            MeetingBottomToolBarV2(page.toolBarState, state.sessionSettings, state.selfScreenSharingState,
                state.isScreenShareBlocked, state.conferenceType, state.selfRole.isAdmin(), !state.isAudioEnabled,
                !state.isVideoEnabled, bottomBar, state.gridMembers.size, selfMemberType, state.pollsList.isNotEmpty(), null,
                state.activeBadgeList, state.audioSourceType, state.isLocalCaptionEnabled, state.reactionState,
                state.longPressedEmoji, state.breakOutRoomDetails != null, common::updateLongPressedEmoji,
                state.currentMember?.mediaPermissions.orEmpty(), inSession::onBottomToolBarAction)
        }
        // The bar's more button asks the repository for the sheet of its other tools.
        val sheets by inSession.repository.observeSheets().collectAsState()
        if (sheets.lastOrNull() == BottomSheetState.SessionMoreOptionBottom) {
            InSessionMoreSheet(state, common, inSession) { inSession.repository.hideBottomSheet(BottomSheetState.SessionMoreOptionBottom) }
        }
        // A tile's long press: the member's options.
        (sheets.lastOrNull() as? BottomSheetState.MoreOptionBottom)?.let { sheet ->
            InSessionMemberSheet(sheet, state, common, inSession::performAction, inSession::onBottomToolBarAction) { inSession.repository.hideBottomSheet(sheet) }
        }
        // The top bar's audio output: the outputs' sheet; a choice routes the call's audio to it.
        if (sheets.lastOrNull() == BottomSheetState.AudioBottomSheet) {
            val context = LocalContext.current
            AudioOutputDeviceBottomSheet({ inSession.repository.hideBottomSheet(BottomSheetState.AudioBottomSheet) }) {
                common.changeAudioOutput(MeetingAction.ChangeAudioOutputDeviceType(context, it))
            }
        }
    }
}
