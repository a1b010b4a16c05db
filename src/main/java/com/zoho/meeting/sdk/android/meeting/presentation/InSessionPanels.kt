package com.zoho.meeting.sdk.android.meeting.presentation

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import app.autojoin.MemberTile
import app.autojoin.Visibility
import app.meeting.components.PinnedGridLayout
import meeting.MeetingMember
import meeting.ui.theme.tileBackground
import app.autojoin.MeetingCommonState
import app.meeting.action.BottomSheetState
import app.meeting.action.ListItemContent
import app.meeting.action.MeetingAction
import app.meeting.api.RecordingAction
import app.meeting.usecase.DialogOpener
import app.meeting.usecase.RemoveMemberUseCase
import app.meeting.components.rememberToolBarActionListState
import app.meeting.components.rememberParticipantOptionList
import app.meeting.action.ParticipantAction as ParticipantOption
import meeting.ConnectionState2
import app.meeting.toolbar.ToolBarAction
import app.meeting.toolbar.ToolBarButtonItemV1
import app.session.model.KnockingParticipant
import com.zoho.meeting.sdk.android.R
import meeting.AudioUserState
import meeting.BottomBarItem
import meeting.dialog.MeetingDialog
import meeting.dialog.MeetingAction as DialogAction
import participant.ui.MoreOptionsAction
import participant.ui.ParticipantScreenViewModel
import participant.ui.MeetingAction as PeopleAction
import poll.PollCategory
import poll.PollDetail
import session.view.InSessionBottomSheetComposables
import session.view.PollOptionsCopier

/*
 * Sheets the session's repository holds (observeSheets), drawn in the session screen's own window at its bottom over a
 * scrim (a tap on the scrim hides the sheet in the repository, as a sheet's outside tap): the bottom bar's more tools,
 * a poll's answer and the host's knock list.
 */

/** A poll's choices, id to text: a star rating's 1 to totalStars, else its options in their order. */
private fun choicesOf(detail: PollDetail): List<Pair<String, String>> = detail.poll.let { poll ->
    if (poll.category == PollCategory.STAR_RATING) (1..(poll.totalStars.toIntOrNull() ?: 0)).map { "$it" to "$it" }
    else poll.options.sortedBy { it.index.toIntOrNull() }.map { it.id to it.text }
}

@Composable
private fun SheetPanel(hide: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f)).pointerInput(hide) { detectTapGestures { hide() } },
        contentAlignment = Alignment.BottomCenter) {
        Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).pointerInput(Unit) { detectTapGestures { } }.padding(16.dp),
            content = content)
    }
}

/**
 * BottomSheetState.SessionMoreOptionBottom (the bar's more button): the tools the bottom bar has no room for (it shows
 * 3 in portrait, 4 in landscape) and those of this menu only, each as the bar draws it; a tool's tap hides the sheet
 * and goes to the bar's handler. A host also starts or stops the recording here.
 */
@Composable
internal fun InSessionMoreSheet(state: MeetingCommonState, common: MeetingCommonViewModel, inSession: MeetingInSessionViewModel, hide: () -> Unit) {
    val selfMemberType = state.currentMember?.memberType ?: AudioUserState.SILENT
    val inBarCount = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 4
    // By position, as InSessionScreen hands them to the bar: the polls icon, the transcript, the breakout room.
    val inBar by rememberToolBarActionListState(selfMemberType, state.selfRole.isAdmin(), state.sessionSettings, state.conferenceType,
        state.pollsList.isNotEmpty(), state.isLocalCaptionEnabled, state.breakOutRoomDetails != null, BottomBarItem.BOTTOM_BAR,
        state.currentMember?.mediaPermissions.orEmpty())
    val menu by rememberToolBarActionListState(selfMemberType, state.selfRole.isAdmin(), state.sessionSettings, state.conferenceType,
        state.pollsList.isNotEmpty(), state.isLocalCaptionEnabled, state.breakOutRoomDetails != null, BottomBarItem.MORE_OPTIONS,
        state.currentMember?.mediaPermissions.orEmpty())
    val bottomBar by inSession.meetingUiStateMutable.collectAsState()
    SheetPanel(hide) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ((inBar + menu).distinct() - inBar.take(inBarCount).toSet()).forEach { item ->
                ToolBarButtonItemV1(state.selfScreenSharingState, state.isScreenShareBlocked, state.conferenceType, !state.isAudioEnabled,
                    !state.isVideoEnabled, item.type, bottomBar, item in state.activeBadgeList, state.audioSourceType, state.reactionState,
                    state.longPressedEmoji, common::updateLongPressedEmoji) { action ->
                    hide()
                    inSession.onBottomToolBarAction(action)
                }
            }
        }
        // The host's (a co-host's) recording: started here, stopped once confirmed (MeetingDialog.RecordingConfirmation).
        if (state.selfRole.isAdmin()) {
            val recording = state.recordingState.isActive()
            TextButton(onClick = {
                hide()
                if (recording) DialogOpener(MeetingDialog.RecordingConfirmation(state.recordingState), common.sessionKey)()
                else common.updateRecordingState(MeetingAction.UpdateRecordingState(state.recordingState, RecordingAction.START_RECORDING))
            }) { Text(stringResource(if (recording) R.string.stop_recording else R.string.start_recording)) }
        }
    }
}

/**
 * BottomSheetState.MoreOptionBottom (a tile's long press): the member's options as rememberParticipantOptionList gives them;
 * drawn are those the page acts on: the member's pin (RemoveMemberUseCase, the repository's pinParticipant) and unpin
 * ([onAction]'s UnPinMemberSpec), a host's stop of a member's share (confirmed, MeetingDialog.ScreenShareTerminateDialog),
 * the own microphone ([onBar], as the bar's button), and as the participants page's handlers (its view model, the activity's)
 * a host's mute, ask to unmute and removal of another, and the own rename.
 */
@Composable
internal fun InSessionMemberSheet(sheet: BottomSheetState.MoreOptionBottom, state: MeetingCommonState, common: MeetingCommonViewModel,
                                  onAction: (PresentationAction) -> Unit, onBar: (ToolBarAction) -> Unit, hide: () -> Unit) {
    val member = state.gridMembers.firstOrNull { it.userId == sheet.userId }
    val options = rememberParticipantOptionList(state.selfRole.isAdmin(), state.gridMembers.size, state.currentLayout, member,
        state.screenShareMember, state.selfScreenSharingState == ConnectionState2.SharingScreen)
    // None of them (or the member gone): the sheet goes.
    val drawn = listOf(ParticipantOption.PIN, ParticipantOption.UN_PIN, ParticipantOption.STOP_SHARING, ParticipantOption.MUTE_MIC,
        ParticipantOption.UNMUTE_MIC, ParticipantOption.REQUEST_TO_UNMUTE, ParticipantOption.RENAME, ParticipantOption.REMOVE_PARTICIPANT)
    val people = viewModel<ParticipantScreenViewModel>()
    val context = LocalContext.current
    if (member == null || options.none { it in drawn }) return LaunchedEffect(sheet) { hide() }
    SheetPanel(hide) {
        if (ParticipantOption.PIN in options) TextButton(onClick = { hide(); RemoveMemberUseCase(common.sessionKey).removeMember(member) }) {
            Text(stringResource(R.string.pin_participant))
        }
        if (ParticipantOption.UN_PIN in options) TextButton(onClick = { hide(); onAction(PresentationAction.UnPinMemberSpec(member)) }) {
            Text(stringResource(R.string.unpin_participant))
        }
        if (ParticipantOption.STOP_SHARING in options) TextButton(onClick = {
            hide()
            DialogOpener(MeetingDialog.ScreenShareTerminateDialog(member), common.sessionKey)()
        }) { Text(stringResource(R.string.stop_screen_share)) }
        if (ParticipantOption.MUTE_MIC in options || ParticipantOption.UNMUTE_MIC in options) TextButton(onClick = {
            hide()
            if (member.isSelf) onBar(ToolBarAction.CheckPermissionAndChangeAudioState(context, member.audioEnabled, state.conferenceType))
            else people.onParticipantScreenAction(PeopleAction.ToggleParticipantAudio(member))
        }) { Text(stringResource(if (member.audioEnabled) R.string.mute else R.string.unmute)) }
        if (ParticipantOption.REQUEST_TO_UNMUTE in options) TextButton(onClick = {
            hide(); people.onToolBarAction(MoreOptionsAction.RequestToUnmuteClicked(member.userId))
        }) { Text(stringResource(R.string.unmute_request_title)) }
        if (ParticipantOption.RENAME in options) TextButton(onClick = { hide(); people.onParticipantScreenAction(PeopleAction.ShowRenameDialog(member)) }) {
            Text(stringResource(R.string.rename))
        }
        if (ParticipantOption.REMOVE_PARTICIPANT in options) TextButton(onClick = { hide(); people.onParticipantScreenAction(PeopleAction.ShowRemoveDialog(member)) }) {
            Text(stringResource(R.string.dialog_remove))
        }
    }
}

/**
 * BottomSheetState.PollBottomSheet of ViewMode.DETAIL (MeetingCommonViewModel's showPoll: a poll's tap on the polls page,
 * a poll started for a member): the poll's question and choices (a single choice's options, a multiple choice's, a star
 * rating's 1 to totalStars), what the member answered before chosen, and the send, which hands the answer to [common]
 * (submitPollAnswer: a change of the answer once the poll is answered).
 */
@Composable
internal fun InSessionPollSheet(sheet: BottomSheetState.PollBottomSheet, polls: List<PollDetail>, common: MeetingCommonViewModel, hide: () -> Unit) {
    val detail = polls.firstOrNull { it.pollId == sheet.pollId } ?: return
    val poll = detail.poll
    val multiple = poll.category == PollCategory.MULTIPLE_CHOICE
    val choices = choicesOf(detail)
    val chosen = remember(sheet) { mutableStateListOf<String>() }
    LaunchedEffect(sheet, detail.response) { PollOptionsCopier(detail, chosen)() }
    SheetPanel(hide) {
        Text(poll.question, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
        choices.forEach { (id, text) ->
            // A multiple choice's options are checked each on its own; one answer (an option, the stars) replaces another.
            val pick = { if (multiple && id in chosen) chosen.remove(id) else { if (!multiple) chosen.clear(); chosen.add(id) }; Unit }
            Row(Modifier.fillMaxWidth().selectable(id in chosen, onClick = pick), verticalAlignment = Alignment.CenterVertically) {
                if (multiple) Checkbox(id in chosen, null) else RadioButton(id in chosen, null)
                Text(text, color = MaterialTheme.colorScheme.onSurface)
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = hide) { Text(stringResource(android.R.string.cancel)) }
            Button(onClick = { common.submitPollAnswer(MeetingAction.SubmitPollAnswer(poll.pollId, poll.category, ArrayList(chosen), poll.isAnswered)) },
                enabled = chosen.isNotEmpty()) { Text(stringResource(R.string.poll_send)) }
        }
    }
}

/**
 * BottomSheetState.PollBottomSheet of ViewMode.RESULT (MeetingCommonViewModel's openPollResult: the polls page's result
 * link, results the host showed): the poll's question and each choice's share of the votes, the result fetched as the
 * sheet opens (MeetingAction.GetUpdatedResult).
 */
@Composable
internal fun InSessionPollResultSheet(sheet: BottomSheetState.PollBottomSheet, polls: List<PollDetail>, common: MeetingCommonViewModel, hide: () -> Unit) {
    LaunchedEffect(sheet) { common.getUpdatedResult(MeetingAction.GetUpdatedResult(sheet.pollId)) }
    val detail = polls.firstOrNull { it.pollId == sheet.pollId } ?: return
    val poll = detail.poll
    val choices = choicesOf(detail)
    val total = detail.result?.totalVotes ?: 0
    SheetPanel(hide) {
        Text(poll.question, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
        choices.forEach { (id, text) ->
            val votes = detail.result?.responses?.filter { it.response == id }?.sumOf { it.count.toIntOrNull() ?: 0 } ?: 0
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(text, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface)
                Text("${if (total > 0) votes * 100 / total else 0}%", color = MaterialTheme.colorScheme.onSurface)
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = hide) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

/**
 * BottomSheetState.KnockingParticipantListBottomSheet (the host's knock list: KnockListCollector shows it as the list
 * changes): who waits to join (the in-session sheets' label), each row's admit and deny (ListItemContent), and all at once;
 * the answers go to [common] as the knock dialog's do.
 */
@Composable
internal fun InSessionKnockSheet(knockList: List<KnockingParticipant>, common: MeetingCommonViewModel, hide: () -> Unit) {
    val rows = ListItemContent(knockList, { common.onDialogAction(DialogAction.AcceptJoinRequest(it.knockId)) },
        { common.onDialogAction(DialogAction.RejectJoinRequest(it.knockId)) })
    SheetPanel(hide) {
        InSessionBottomSheetComposables.labelLambda()
        LazyColumn { items(knockList.size) { rows.drawItem(this, it) } }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton({ common.onDialogAction(DialogAction.RejectAllJoinRequest) }, content = InSessionBottomSheetComposables.rejectAllLambda)
            Button({ common.onDialogAction(DialogAction.AcceptAllJoinRequest) }, content = InSessionBottomSheetComposables.acceptAllLambda)
        }
    }
}

/**
 * SessionLayoutType.SIDE_BAR (a member pinned): the first commit's PinnedGridLayout, the pinned member's tile in its main pane
 * and the others' tiles in its side pane, [side] dp across (InSessionState.sideBarSubItemSize): a row below in portrait
 * (its orientation 1 is Configuration.ORIENTATION_PORTRAIT), a column beside in landscape, each tile a third of the page
 * long (as the side bar's item lambdas WelsaRexItemLambda/Alt size them). The tiles act as the grid's; the shown members'
 * videos are asked for as the grid's are.
 */
@Composable
internal fun InSessionSideBar(pinned: MeetingMember, members: List<MeetingMember>, side: Int, isAdmin: Boolean, toolBar: Visibility,
                              video: Boolean, share: Boolean, onAction: (PresentationAction) -> Unit) {
    val portrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    val others = members.filter { it.userId != pinned.userId }
    val list = rememberLazyListState()
    LaunchedEffect(list.isScrollInProgress, pinned, others) {
        if (!list.isScrollInProgress) onAction(PresentationAction.OnVisibleGridsChanged(listOf(pinned.userId) + list.layoutInfo.visibleItemsInfo.map { it.key.toString() }))
    }
    val tile: @Composable (MeetingMember, Modifier, Dp) -> Unit = { member, modifier, avatar ->
        MemberTile(modifier.padding(3.dp).background(MaterialTheme.colorScheme.tileBackground, RoundedCornerShape(10.dp)), isAdmin, video,
            share, MaterialTheme.colorScheme.tileBackground, member, member.viewType, showName = member.speaking, scalingType = member.scaleType,
            avatarSize = avatar, expandNameTag = toolBar == Visibility.VISIBLE, onTap = { onAction(PresentationAction.ToggleToolbar) },
            onLongPress = { onAction(PresentationAction.ShowParticipantOptionsBottomSheet(member.userId)) },
            onName = { onAction(PresentationAction.UpdateScalingType(member)) }, onParticipant = { onAction(PresentationAction.LowerHand(member)) })
    }
    BoxWithConstraints(Modifier.fillMaxSize().clickable(remember { MutableInteractionSource() }, null) { onAction(PresentationAction.ToggleToolbar) }
        .background(MaterialTheme.colorScheme.background)) {
        // No gap between the panes (PinnedGridLayout's last length): a guess; the avatar sizes are the grid's and MemberTile's own.
        PinnedGridLayout(LocalConfiguration.current.orientation, side.toFloat(), side.toFloat(), 0f, Modifier.fillMaxSize()) {
            tile(pinned, Modifier, 100.dp)
            if (portrait) LazyRow(state = list) { items(others, { it.userId }) { tile(it, Modifier.width(maxWidth / 3).height(side.dp), 50.dp) } }
            else LazyColumn(state = list) { items(others, { it.userId }) { tile(it, Modifier.height(maxHeight / 3).width(side.dp), 50.dp) } }
        }
    }
}
