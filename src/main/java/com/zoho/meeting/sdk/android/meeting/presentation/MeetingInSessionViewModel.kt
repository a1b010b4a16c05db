package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.autojoin.InSessionState
import app.autojoin.MeetingCommonState
import app.autojoin.Visibility
import app.meeting.repository.MeetingController
import app.meeting.schedule.AnalyticsEvent
import app.meeting.toolbar.MeetingBottomToolBarState
import app.meeting.toolbar.ToolBarAction
import app.meeting.usecase.SessionStateObserver
import banner.MeetingTopBannerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.MeetingMember
import meeting.SessionEvent
import meeting.result.MeetingResult
import org.json.JSONObject
import beltara.ToolBarAction as TopToolBarAction

/**
 * The in-session page's own state beside MeetingCommonViewModel's (SessionActivityV1 makes both): its tool bars (shown
 * or hidden, the bottom bar's menus), its top banner and side bar, and the page's actions, each worked on the session's
 * repository: the grid's (PresentationAction, InSessionActionHandler), the bottom bar's (ToolBarActionHandler), the
 * top bar's (TopToolBarActionCoroutine).
 */
internal class MeetingInSessionViewModel(
    val repository: MeetingController,
    /** The session's common state (MeetingCommonViewModel.meetingStateFlow): this member's role for the host's actions. */
    val screenShareMemberState: StateFlow<MeetingCommonState>,
) : ViewModel() {

    /** The top banner's state (expiry text, side bar size, whiteboard consent prompt). */
    val menuStateMutable = MutableStateFlow(MeetingTopBannerState())

    /** The tool bars' visibility, the self view's place and the side bar's page. */
    val toolBarStateMutable = MutableStateFlow(InSessionState())
    val toolBarState: StateFlow<InSessionState> = toolBarStateMutable.asStateFlow()

    /** The bottom tool bar's own state (its chat menu, interaction menu, first-show animation). */
    val meetingUiStateMutable = MutableStateFlow(MeetingBottomToolBarState())

    private var toolBarVisibilityJob: Job? = null

    init {
        // The repository's new chat message (showMessage, observeNotifications) shows the chat button's badge.
        (SessionStateObserver(repository).getSessionState() as? MeetingResult.Success)?.data?.let { notifications ->
            viewModelScope.launch {
                notifications.collect { chat -> meetingUiStateMutable.update { it.copy(showNewChatBadge = chat.received) } }
            }
        }
        // The own hand as the repository keeps it (raised or lowered once the client's request succeeded): the bar's hand control.
        (repository.handRaisedStateFlow() as? MeetingResult.Success)?.data?.let { hand ->
            viewModelScope.launch { hand.collect { raised -> meetingUiStateMutable.update { it.copy(isHandRaised = raised) } } }
        }
    }

    fun dispatchEvent(event: AnalyticsEvent) = repository.trackEvent(event, JSONObject())

    fun performAction(action: PresentationAction) {
        viewModelScope.launch { handleInSessionAction(action) }
    }

    /** The bottom tool bar's taps. */
    fun onBottomToolBarAction(action: ToolBarAction) {
        viewModelScope.launch { onToolBarAction(action) }
    }

    /** The top tool bar's taps; its leading icon is the screen's back. */
    fun onTopToolBarAction(action: TopToolBarAction) {
        if (action == TopToolBarAction.LeadingIconClicked) {
            repository.dispatchEvent(SessionEvent.OnBackPressed)
            return
        }
        viewModelScope.launch { TopToolBarActionCoroutine(action, this@MeetingInSessionViewModel).invokeSuspend() }
    }

    fun toggleToolBar() {
        toolBarStateMutable.update {
            it.copy(toolBarState = if (it.toolBarState == Visibility.VISIBLE) Visibility.HIDDEN else Visibility.VISIBLE)
        }
        startToolBarVisibilityJob()
    }

    /** A shown tool bar hides itself after 10 s without a tap (the first commit's SessionViewModel's time). */
    fun startToolBarVisibilityJob() {
        toolBarVisibilityJob?.cancel()
        if (toolBarState.value.toolBarState != Visibility.VISIBLE) return
        toolBarVisibilityJob = viewModelScope.launch {
            delay(10000L)
            toolBarStateMutable.update { it.copy(toolBarState = Visibility.HIDDEN) }
        }
    }

    /** The top bar's tap keeps it shown: its hide timer starts again. */
    fun invokeStartToolBarVisibilityJob() = startToolBarVisibilityJob()

    /** Closes the bottom bar's chat menu. */
    fun clearHandState() {
        meetingUiStateMutable.update { it.copy(chatOptionMenu = it.chatOptionMenu.copy(showPopup = false)) }
    }

    /** The tile's unpin option: the member is unpinned (no member: nothing to unpin). */
    fun onUpdateShareMaterialMember(member: MeetingMember?) {
        member?.let { viewModelScope.launch { repository.unpinParticipant(it.userId) } }
    }
}
