/*
 * Shows the meeting's poll list in a bottom sheet, in two versions. PollsListScreen reads its
 * list, refresh flag and participant role from a MeetingBaseViewModel and calls that view model's
 * methods. PollsListScreenV1 takes the list and the role as parameters and reports clicks and
 * refreshes as PollEvent or MeetingAction values. Both place either NoPolls or a LazyColumn of
 * item cards in a Box that carries pull-to-refresh, with the refresh indicator drawn on top. Each
 * item card picks its status text and action links from the role and the poll's flags, and
 * clickableText gives those links their tap area.
 */
package app.poll.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Poll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meeting.base.MeetingBaseViewModel
import app.poll.events.PollEvent
import poll.PollDetail
import app.session.model.ParticipantRole
import app.ui.components.SheetHeader
import app.ui.theme.emptyStateIconBackground
import app.ui.theme.pollItemBackground
import app.ui.theme.refreshIndicatorBackground
import app.ui.theme.statusHighlight
import app.util.categoryIcon
import app.util.categoryLabelRes
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * View-model-driven screen. The poll list comes from a flow, while the refresh flag and each
 * item's role are read by calling the view model during composition. The same isRefreshing() value
 * is passed to both the pull-refresh state and the indicator, so the two agree within one
 * composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PollsListScreen(
    viewModel: MeetingBaseViewModel
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // emitted list triggers recomposition of the header count and the list.
    val pollsList by viewModel.getPollListFlow().collectAsStateWithLifecycle()
    // onRefresh runs outside composition, so the work is launched in the composition's coroutine
    // scope. That scope is cancelled when the screen leaves composition, which also cancels an
    // unfinished refresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewModel.isRefreshing(),
        onRefresh = {
            scope.launch {
                // refreshPolls runs inside the launched coroutine, so it may suspend without
                // blocking the pull gesture.
                viewModel.refreshPolls()
            }
        }
    )

    // The header shows pollsList.size as its count, so the number stays in step with the list
    // below it. Back calls closeAllPolls directly, with no debounce, unlike PollsListScreenV1.
    Scaffold(
        modifier = Modifier.imePadding().fillMaxSize(),
        topBar = {
            SheetHeader(
                title = stringResource(R.string.polls_header),
                count = pollsList.size,
                onBackClick = {
                    viewModel.closeAllPolls()
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .pullRefresh(pullRefreshState)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // An empty list shows NoPolls instead of the LazyColumn. The Box and its pullRefresh
            // modifier stay in place, so a refresh can still be pulled from the empty state.
            if (pollsList.isEmpty()) {
                NoPolls()
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.surface),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
                ) {
                    // No key is passed to items, so items are identified by position. The role is
                    // looked up again for each item, and a null participant gives a null role;
                    // PollListItem then shows the started or not-started status but no publish
                    // link. Publish and hide both go to votePoll with the same pollId, differing
                    // only in the Boolean: true for publish, false for hide.
                    items(pollsList) { poll ->
                        PollListItem(
                            modifier = Modifier.fillMaxWidth(),
                            pollDetail = poll,
                            role = viewModel.getSelectedParticipant()?.role,
                            onPublish = {
                                viewModel.votePoll(it, true)
                            },
                            onHide = {
                                viewModel.votePoll(it, false)
                            },
                            onItemClicked = {
                                viewModel.onPollSelected(it)
                            },
                            onResultClicked = {
                                viewModel.showResult(it)
                            }
                        )
                    }
                }
            }
            // The indicator is declared after the content inside the Box, so it is drawn above the
            // list and pinned to the top centre whatever contentAlignment says.
            PullRefreshIndicator(
                refreshing = viewModel.isRefreshing(),
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = MaterialTheme.colorScheme.refreshIndicatorBackground,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Poll card whose status text and action links depend on a nullable role. There are three cases. A
 * non-host role gets answered state and an open link. A host gets started state, the publish/hide
 * toggle once the poll has started, and the result link. A null role gets the started state and
 * only a participant result link, and only after results are published. Every callback receives
 * pollDetail.pollId.
 */
@Composable
fun PollListItem(
    modifier: Modifier,
    pollDetail: PollDetail,
    role: ParticipantRole?,
    showDetail: Boolean = false,
    onPublish: (String) -> Unit,
    onHide: (String) -> Unit,
    onItemClicked: (String) -> Unit,
    onResultClicked: (String) -> Unit
) {
    // The background paints the rounded shape itself. The clip placed before clickable confines
    // the whole-card ripple to the same 8dp corners. Tapping anywhere that isn't an action link
    // opens the poll through onItemClicked.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.pollItemBackground, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                onItemClicked(pollDetail.pollId)
            }
    ) {
        // Header row: the category icon and the localized category label, both dimmed to 70%
        // alpha. Both are derived from pollDetail.poll.category.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = pollDetail.poll.category.categoryIcon(),
                contentDescription = "Poll Category Icon",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
            )
            Text(
                text = stringResource(pollDetail.poll.category.categoryLabelRes()),
                modifier = Modifier.padding(start = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                fontSize = 13.sp
            )
        }

        // The question text spans the full width and wraps, so a long question grows the card's
        // height rather than being cut.
        Text(
            text = pollDetail.poll.question,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.5.sp,
            lineHeight = 18.75.sp
        )

        // Action row. spacedBy(4.dp, Alignment.End) puts 4dp between children and would push them
        // to the end. The weighted Spacer below takes up all remaining width, so the status text
        // stays at the start and the links sit together at the end.
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 10.dp)
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Participant branch: a non-null role that is not host. For example, a participant
            // with isAnswered = true sees the answered label in statusHighlight, and an unanswered
            // one sees the not-answered label dimmed. A host or a null role falls to the else
            // branch and sees the poll's started state instead.
            if (role != null && !role.isHost) {
                val text = if (pollDetail.poll.isAnswered) {
                    stringResource(R.string.poll_answered)
                } else {
                    stringResource(R.string.poll_not_answered)
                }
                val color = if (pollDetail.poll.isAnswered) {
                    MaterialTheme.colorScheme.statusHighlight
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = color,
                    fontSize = 14.sp
                )
            } else {
                val text = if (pollDetail.poll.pollStatus.isStarted) {
                    stringResource(R.string.poll_status_started)
                } else {
                    stringResource(R.string.poll_status_not_started)
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    fontSize = 14.sp
                )
            }

            // weight(1f) on the Spacer makes it absorb the free width between the status text and
            // the action links.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // Only a host sees this toggle, and only once the poll has started. Both the label and
            // the callback read pollResultsShown, so the link always offers the opposite of the
            // current state. With results shown, it reads as hide and calls onHide; otherwise it
            // calls onPublish.
            if (role != null && role.isHost && pollDetail.poll.pollStatus.isStarted) {
                val text = if (pollDetail.poll.pollResultsShown) {
                    stringResource(R.string.hide_poll_result)
                } else {
                    stringResource(R.string.publish_poll_result)
                }
                Text(
                    text = text,
                    modifier = Modifier.clickableText {
                        if (pollDetail.poll.pollResultsShown) {
                            onHide(pollDetail.pollId)
                        } else {
                            onPublish(pollDetail.pollId)
                        }
                    },
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp
                )
            }

            // A host always sees the result link, with host wording. Anyone else sees it only
            // after results are published. For example, a participant whose pollResultsShown is
            // false gets no result link.
            if (pollDetail.poll.pollResultsShown || (role != null && role.isHost)) {
                val text = if (role != null && role.isHost) {
                    stringResource(R.string.view_result_host)
                } else {
                    stringResource(R.string.view_result_participant)
                }
                Text(
                    text = text,
                    modifier = Modifier.clickableText {
                        onResultClicked(pollDetail.pollId)
                    },
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp
                )
            }

            // Participants also get an explicit open link, whose wording depends on whether they
            // have answered. It calls the same onItemClicked as tapping the card. Being the inner
            // clickable, it receives the tap instead of the card.
            if (role != null && !role.isHost) {
                val text = if (pollDetail.poll.isAnswered) {
                    stringResource(R.string.open_poll_owned)
                } else {
                    stringResource(R.string.open_poll_other)
                }
                Text(
                    text = text,
                    modifier = Modifier.clickableText {
                        onItemClicked(pollDetail.pollId)
                    },
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * Variant of PollListItem that takes a plain isHost flag instead of a nullable role, and uses
 * theme typography instead of fixed font sizes. With no null case, a non-host always gets the
 * participant layout. A caller that omits isHost gets that layout because of the false default.
 */
@Composable
fun PollListItemV1(
    modifier: Modifier,
    pollDetail: PollDetail,
    isHost: Boolean = false,
    showDetail: Boolean = false,
    onPublish: (String) -> Unit,
    onHide: (String) -> Unit,
    onItemClicked: (String) -> Unit,
    onResultClicked: (String) -> Unit
) {
    // Same ordering as PollListItem: the shaped background, then a clip so the card ripple follows
    // the rounded corners, then the whole-card click that opens the poll.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.pollItemBackground, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                onItemClicked(pollDetail.pollId)
            }
    ) {
        // Category row. The bottom padding here is 4dp, against 8dp in PollListItem.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = pollDetail.poll.category.categoryIcon(),
                contentDescription = "Poll Category Icon",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
            )
            Text(
                text = stringResource(pollDetail.poll.category.categoryLabelRes()),
                modifier = Modifier.padding(start = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium
            )
        }

        Text(
            text = pollDetail.poll.question,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 10.dp)
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A non-host sees answered or not-answered status, with the answered case highlighted;
            // a host sees started or not-started.
            if (!isHost) {
                val text1 = if (pollDetail.poll.isAnswered) {
                    stringResource(R.string.poll_answered)
                } else {
                    stringResource(R.string.poll_not_answered)
                }
                val color = if (pollDetail.poll.isAnswered) {
                    MaterialTheme.colorScheme.statusHighlight
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
                }
                Text(
                    text = text1,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = color,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                val text1 = if (pollDetail.poll.pollStatus.isStarted) {
                    stringResource(R.string.poll_status_started)
                } else {
                    stringResource(R.string.poll_status_not_started)
                }
                Text(
                    text = text1,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // The weighted Spacer pushes the following links to the end of the row.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // Publish/hide toggle for a host on a started poll. Label and callback both follow
            // pollResultsShown.
            if (isHost && pollDetail.poll.pollStatus.isStarted) {
                val text4 = if (pollDetail.poll.pollResultsShown) {
                    stringResource(R.string.hide_poll_result)
                } else {
                    stringResource(R.string.publish_poll_result)
                }
                Text(
                    text = text4,
                    modifier = Modifier.clickableText {
                        if (pollDetail.poll.pollResultsShown) {
                            onHide(pollDetail.pollId)
                        } else {
                            onPublish(pollDetail.pollId)
                        }
                    },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            // The result link is shown to a host always, and to others only after results are
            // published; the wording differs by isHost.
            if (pollDetail.poll.pollResultsShown || isHost) {
                val text2 = if (isHost) {
                    stringResource(R.string.view_result_host)
                } else {
                    stringResource(R.string.view_result_participant)
                }
                Text(
                    text = text2,
                    modifier = Modifier.clickableText {
                        onResultClicked(pollDetail.pollId)
                    },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            // The open link for non-hosts, worded by whether the poll is answered. It uses the
            // same callback as the card tap.
            if (!isHost) {
                val text3 = if (pollDetail.poll.isAnswered) {
                    stringResource(R.string.open_poll_owned)
                } else {
                    stringResource(R.string.open_poll_other)
                }
                Text(
                    text = text3,
                    modifier = Modifier.clickableText {
                        onItemClicked(pollDetail.pollId)
                    },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}

/**
 * Screen variant without a view model: the caller supplies the list, the role and the refresh flag
 * (showDetail). User actions go out as MeetingAction values through meetingCommonAction, and back
 * presses go out as PollEvent.OnBackPress through onAction. The showDetail flag drives both the
 * pull-refresh state and the indicator.
 */
@OptIn(ExperimentalMaterialApi::class, FlowPreview::class)
@Composable
fun PollsListScreenV1(
    pollsList: List<PollDetail>,
    onAction: (PollEvent) -> Unit,
    currentMemberRole: ParticipantRole,
    showDetail: Boolean,
    hasAnyPolls: Int,
    meetingCommonAction: (MeetingAction) -> Unit
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val pullRefreshState = rememberPullRefreshState(
        refreshing = showDetail,
        onRefresh = {
            scope.launch {
                // A pull sends MeetingAction.OnPollRefresh. The indicator keeps spinning only
                // while the caller passes showDetail as true.
                meetingCommonAction(MeetingAction.OnPollRefresh)
            }
        }
    )

    // The flow is remembered, so a recomposition keeps the collector and any pending debounced click.
    // extraBufferCapacity = 1 lets tryEmit succeed without a suspended collector, and further
    // clicks while the slot is full are dropped.
    val events = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }

    // Header back clicks are debounced before being forwarded.
    LaunchedEffect(events) {
        // debounce emits only after 300 ms with no new click. For example, back clicks at 0 ms and
        // 100 ms produce a single OnBackPress at about 400 ms. The LaunchedEffect is keyed on the
        // remembered flow, so it is not restarted on recomposition.
        events.debounce(300.milliseconds).collect {
            onAction(PollEvent.OnBackPress)
        }
    }

    // The header count is the size of the list passed in. The back click only emits into the
    // debounced flow; onAction is called later from the collector above.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            SheetHeader(
                title = stringResource(R.string.polls_header),
                count = pollsList.size,
                onBackClick = {
                    events.tryEmit(Unit)
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .pullRefresh(pullRefreshState)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (pollsList.isEmpty()) {
                NoPolls()
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.surface),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
                ) {
                    // The host flag comes from currentMemberRole.isHost for every item. Publish
                    // and hide both map to OnPublishPollResult with true or false. A card tap
                    // opens the poll detail sheet, and the result link opens the result sheet,
                    // each carrying the pollId.
                    items(pollsList) { poll ->
                        PollListItemV1(
                            modifier = Modifier.fillMaxWidth(),
                            pollDetail = poll,
                            isHost = currentMemberRole.isHost,
                            onPublish = { pollId ->
                                meetingCommonAction(MeetingAction.OnPublishPollResult(pollId, true))
                            },
                            onHide = { pollId ->
                                meetingCommonAction(MeetingAction.OnPublishPollResult(pollId, false))
                            },
                            onItemClicked = { pollId ->
                                meetingCommonAction(MeetingAction.ShowPollDetailBottomSheet(pollId))
                            },
                            onResultClicked = { pollId ->
                                meetingCommonAction(MeetingAction.ShowPollResultBottomSheet(pollId))
                            }
                        )
                    }
                }
            }
            // Drawn last in the Box so it sits above the list at the top centre, driven by the
            // same showDetail flag as the pull state.
            PullRefreshIndicator(
                refreshing = showDetail,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = MaterialTheme.colorScheme.refreshIndicatorBackground,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Turns a Text into a tappable link. wrapContentWidth keeps the tap area to the text's width, and
 * the clip gives the ripple 8dp rounded corners. Because the padding comes after clickable, the
 * 6dp by 4dp padding lies inside the touch target. For example, text 40dp wide gets a 52dp-wide
 * tappable region.
 */
fun Modifier.clickableText(onClick: () -> Unit): Modifier = composed {
    this
        .wrapContentWidth()
        .clip(RoundedCornerShape(8.dp))
        .clickable {
            onClick()
        }
        .padding(horizontal = 6.dp, vertical = 4.dp)
}

@Composable
fun NoPolls() {
    // fillMaxSize centres the icon and label in the sheet. verticalScroll makes this column a
    // nested-scroll source, so a downward drag on the empty state still reaches the parent Box's
    // pullRefresh modifier.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes before the background, so the fill is a 56dp circle. The padding is
        // applied last, so the poll glyph is inset 4dp inside that circle.
        Icon(
            imageVector = Icons.Outlined.Poll,
            contentDescription = "",
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.emptyStateIconBackground)
                .padding(4.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )

        // A localized no-polls message under the icon, with 10dp padding on every side.
        Text(
            text = stringResource(R.string.no_polls),
            modifier = Modifier.padding(10.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 20.sp
        )
    }
}
