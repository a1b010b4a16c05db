package participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.composeui.DropdownData
import app.composeui.MoreOptionsDropdown
import app.composeui.ParticipantsListSingletons
import app.composeui.ParticipantsSortState
import app.composeui.SearchMemberFilter
import com.zoho.meeting.sdk.android.R
import meeting.MeetingMember
import meeting.UserRestrictions

/** The singletons' slot content (composableLambdaInstance: a composable taking no argument). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun Slot(lambda: Any) = (lambda as @Composable () -> Unit)()

/**
 * The meeting's participants page (the in-session page's ParticipantScreen route, ScreenKeys.PARTICIPANT_SCREEN, opened by
 * the bottom bar's participants button): the title bar (back, title, sort menu, search), the search field while searching, and the
 * members [viewModel] holds (silentMembers: the repository's member list) with this user's own member ([currentUser]) among
 * them, searched (SearchMemberFilter) and sorted (the state's sort) as the view model's state says, one
 * ParticipantItemRenderer row each.
 */
@Composable
fun ParticipantScreen(currentUser: MeetingMember, viewModel: ParticipantScreenViewModel, onBack: () -> Unit) {
    val state by viewModel.state.collectAsState()
    val searchQuery = remember { mutableStateOf("") }
    searchQuery.value = state.searchText
    // The repository's list holds this user's member once the RTC client lists the meeting's members.
    val members = listOf(currentUser) + state.silentMembers.filterNot { it.isSelf || it.userId == currentUser.userId }
    val searched = if (state.isSearchEnabled) SearchMemberFilter.withQuery(state.searchText).filter(members) else members
    val items = state.currentSortState.sort(searched)
    val handRaised = members.any { it.isHandRaised }
    val listState = rememberLazyListState()
    LaunchedEffect(state.currentSortState) { ParticipantListEffect(listState)(this) }
    val renderer = ParticipantItemRenderer(items, currentUser, state, viewModel::onParticipantScreenAction, searchQuery)
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
        Column {
            Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = {
                    viewModel.onTopToolBarAction(ParticipantAction.OnBackPressed)
                    onBack()
                }) { Slot(toolbarBackIconLambda) }
                Slot(textLabelLambda)
                Spacer(Modifier.weight(1f))
                // The sort options (ParticipantsSortState), the chosen one checked.
                MoreOptionsDropdown({ Slot(sortFilterIconLambda) }, MaterialTheme.colorScheme.surface, ParticipantsSortState.entries.map { sort ->
                    DropdownData({ Icon(painterResource(sort.icon), null) }, if (sort == state.currentSortState) { { Slot(selectedIconLambda) } } else null,
                        stringResource(sort.labelRes)) { viewModel.onTopToolBarAction(ParticipantAction.OnSortOptionClicked(sort)) }
                }, 16.sp)
                IconButton(onClick = { viewModel.onTopToolBarAction(ParticipantAction.OnSearchClicked) }) { Slot(searchIconLambda) }
            }
            if (state.isSearchEnabled) {
                OutlinedTextField(state.searchText, { viewModel.onTopToolBarAction(ParticipantAction.OnSearchTextChange(it)) },
                    Modifier.fillMaxWidth().padding(horizontal = 12.dp), singleLine = true, trailingIcon = {
                        IconButton(onClick = { viewModel.onTopToolBarAction(ParticipantAction.OnSearchTextChange("")) }) { Slot(clearTextIconLambda) }
                    })
            }
            LazyColumn(Modifier.weight(1f), listState) {
                items(items.size, key = { items[it].userId.ifEmpty { "self" } }) { index -> renderer.renderItem(this, index) }
            }
            // The bottom actions: the invite (the meeting's details sheet, BottomSheetState.MeetingDetails), an admin's mute
            // all and more (its options sheet, while it has a raised hand to lower).
            Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOfNotNull(MoreOptionsAction.InviteOptionClicked, MoreOptionsAction.MuteAllClicked.takeIf { currentUser.isAdmin },
                    MoreOptionsAction.ToggleMoreOptionSheet.takeIf { currentUser.isAdmin && handRaised }).forEach { action ->
                    OutlinedButton(onClick = { viewModel.onToolBarAction(action) }, contentPadding = PaddingValues(horizontal = 12.dp)) {
                        with(ParticipantsListSingletons) {
                            when (action) { MoreOptionsAction.InviteOptionClicked -> inviteButtonItem(); MoreOptionsAction.MuteAllClicked -> muteAllButtonItem(); else -> moreButtonItem() }
                        }
                    }
                }
            }
        }
        // The more options sheet (ToggleMoreOptionSheet): lower all hands while a hand is raised, as the first commit's
        // MoreOptionsBottomSheet has it; a tap outside closes it.
        if (state.showParticipantScreenBottomSheet) {
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f))
                .clickable { viewModel.onToolBarAction(MoreOptionsAction.ToggleMoreOptionSheet) }, contentAlignment = Alignment.BottomCenter) {
                if (handRaised) Row(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).clickable { viewModel.onToolBarAction(MoreOptionsAction.LowerAllHand) }
                    .padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(R.drawable.ic_lower_hand), null, tint = Color.Unspecified)
                    Text(stringResource(R.string.lower_all_hands), Modifier.padding(start = 16.dp), color = MaterialTheme.colorScheme.onSurface)
                }
            }
        }
    }
}

/**
 * A member's row: the name (the searched text in bold), this user's own row marked as such, its role (host, co-host), a
 * raised hand, whose tap lowers it (the view model lowers this user's own hand, an admin's anyone's), and an admin's options
 * on the others. [isMeetingLocked] and [userRestrictions] are not read (nothing sets the restrictions' kick-out and switch
 * flags; the options follow the RTC client's own admin checks).
 */
@Composable
fun ParticipantItem(
    model: MeetingMember,
    currentUserModel: MeetingMember,
    searchQuery: String,
    isMeetingLocked: Boolean,
    userRestrictions: UserRestrictions,
    onAction: (MeetingAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val isSelf = model.isSelf || model.userId == currentUserModel.userId
    val start = if (searchQuery.isEmpty()) -1 else model.name.indexOf(searchQuery, ignoreCase = true)
    val name = buildAnnotatedString {
        if (start < 0) append(model.name) else {
            append(model.name.substring(0, start))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(model.name.substring(start, start + searchQuery.length)) }
            append(model.name.substring(start + searchQuery.length))
        }
    }
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(name, color = MaterialTheme.colorScheme.onSurface)
        if (isSelf) {
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.you), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (model.isAdmin) {
            Spacer(Modifier.width(8.dp))
            Text(stringResource(if (model.isHost) R.string.role_host else R.string.role_cohost), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Spacer(Modifier.weight(1f))
        if (model.isHandRaised) {
            Row(Modifier.clickable { onAction(MeetingAction.OnLowerHand(model)) }) { Slot(handRaiseLambda) }
        }
        // An admin's options on another member (the row's more menu): its mute or ask to unmute (not the host's, as the tile's
        // options), the host's co-host change, the rename's and the removal's dialogs.
        if (!isSelf && currentUserModel.isAdmin) {
            MoreOptionsDropdown({ Slot(moreIconLambda) }, MaterialTheme.colorScheme.surface, listOfNotNull(
                if (!model.isHost) DropdownData(text = stringResource(if (model.audioEnabled) R.string.mute else R.string.unmute_request_title)) {
                    onAction(MeetingAction.ToggleParticipantAudio(model))
                } else null,
                if (currentUserModel.isHost) DropdownData(text = stringResource(if (model.isCoHost) R.string.remove_cohost else R.string.make_cohost)) {
                    onAction(MeetingAction.ToggleCoHost(model))
                } else null,
                DropdownData(text = stringResource(R.string.rename)) { onAction(MeetingAction.ShowRenameDialog(model)) },
                DropdownData(text = stringResource(R.string.dialog_remove)) { onAction(MeetingAction.ShowRemoveDialog(model)) }), 16.sp)
        }
    }
}
