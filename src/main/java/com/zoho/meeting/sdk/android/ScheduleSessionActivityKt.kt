/*
 * Runs a meeting-scheduling flow inside a Compose navigation host with four destinations: the
 * schedule form, session details, a time zone picker and a user search that takes the role as an
 * Int route argument. ScheduleSession prepares the shared ScheduleViewModel, picks the start
 * destination from showSessionDetails and passes everything to buildNavGraph, which maps each
 * route to a private screen composable. Each screen turns UI events from its content composable
 * into view model calls and navController moves, so all screens read and write the same view
 * model. The schedule and details screens switch details mode and one shared loader flag on entry.
 * The search and time zone screens mark the screen inactive and clear search state before popping
 * themselves.
 */
package com.zoho.meeting.sdk.android

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import component.ParticipantSearchContent
import component.TimeZoneContent
import app.audio2.CommonUtil
import events.ScheduleUiEvent
import app.session.model.FeatureAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.meeting.schedule.AnalyticsEvent as ScheduleEvent
import app.meeting.schedule.ScheduleScreen as ScheduleRoute
import app.meeting.schedule.CohostLimitEvent as SearchError
import model.UserRole
import app.meeting.request.Contact as Participant
import schedule.ScheduleMeetingScreen
import app.schedule.ScheduleViewModel
import schedule.SessionDetailsContent

/**
 * Registers the destinations on the given NavGraphBuilder. ScheduleSession calls it from inside
 * the NavHost builder with navGraph = this, so the screens share one view model and one
 * navController.
 */
internal fun buildNavGraph(
    viewModel: ScheduleViewModel,
    featureAvailability: FeatureAvailability,
    navController: NavHostController,
    onClose: () -> Unit,
    showLoader: MutableState<Boolean>,
    context: Context,
    navGraph: NavGraphBuilder
) {

    // Schedule Flow
    navGraph.composable(ScheduleRoute.SCHEDULE_SCREEN.id) {
        ScheduleScreen(
            viewModel,
            featureAvailability,
            navController,
            onClose,
            showLoader,
            it
        )
    }

    navGraph.composable(ScheduleRoute.SESSION_DETAILS.id) {
        SessionDetailsScreen(
            viewModel,
            navController,
            context,
            onClose,
            showLoader,
            it
        )
    }

    // Time Zone Flow
    navGraph.composable(ScheduleRoute.TIMEZONE_SCREEN.id) {
        TimeZoneScreen(viewModel, navController, it)
    }

    // Search Flow: the role to pick users for is passed as an Int path argument
    navGraph.composable(
        ScheduleRoute.SEARCH_SCREEN.id + "{userRole}",
        listOf(navArgument("userRole") { type = NavType.IntType })
    ) {
        // The route matches SEARCH_SCREEN.id followed by a number. ScheduleScreen builds it by
        // appending role.role, which must therefore read back as an Int here.
        SearchScreen(
            viewModel,
            navController,
            featureAvailability,
            context,
            it
        )
    }
}

@Composable
private fun SearchScreen(
    viewModel: ScheduleViewModel,
    navController: NavHostController,
    featureAvailability: FeatureAvailability,
    context: Context,
    backStackEntry: NavBackStackEntry
) {
    // This is the shared exit path for system back, SearchBack, a host pick and SelectionDone. It
    // is remembered so the lambda captured by onEvent stays stable across recompositions.
    val onDismiss = remember(viewModel, navController) {
        {
            viewModel.setScreenActive(false)
            viewModel.clearSearch()
            viewModel.clearSearchText()
            navController.popBackStack()
        }
    }

    BackHandler { onDismiss() }

    // The role value is read once from the route arguments. UserRole.fromValue then maps it to the
    // role that picks both the searched list and the setter that receives the selection.
    var userRole by remember {
        mutableStateOf(backStackEntry.arguments?.getInt("userRole"))
    }

    var role by remember {
        mutableStateOf(UserRole.fromValue(userRole!!))
    }

    // PARTICIPANTS searches viewModel.participants, while HOST, CO_HOST and any other role search
    // orgUsers.
    val participantsUiState by if (role == UserRole.PARTICIPANTS) {
        viewModel.participants
    } else {
        viewModel.orgUsers
    }.collectAsStateWithLifecycle()

    // This is a local working selection. Edits reach the view model only when a host pick or
    // SelectionDone calls an update method, so leaving through back or SearchBack discards them.
    val selectedParticipants = remember {
        SnapshotStateList<Participant>()
    }

    // Start from copies of the users already assigned to this role
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once while this destination stays composed, so recomposition
        // does not refill or duplicate the list.
        selectedParticipants.addAll(
            when (role) {
                UserRole.PARTICIPANTS -> viewModel.selectedParticipantsState.value.map {
                    it.copy()
                }.toMutableList()

                UserRole.CO_HOST -> viewModel.cohostsState.value.map {
                    it.copy()
                }.toMutableList()

                else -> viewModel.hostsState.value.map {
                    it.copy()
                }.toMutableList()
            }
        )
    }

    val onEvent = remember(viewModel, onDismiss, context, featureAvailability) {
        { event: ScheduleUiEvent ->
            when (event) {
                is ScheduleUiEvent.ParticipantClicked -> {
                    val participant = event.participant
                    // A participant without a color gets one from getOrCreateClientId, keyed by
                    // its mail id. This sets the color on the clicked object itself before it can
                    // be added.
                    if (participant.color == null) {
                        participant.color =
                            participant.mailId.let { viewModel.getOrCreateClientId(it) }
                    }

                    // A host is a single pick; other roles toggle the clicked user
                    if (role == UserRole.HOST) {
                        // Example: with hosts [A], clicking B leaves the selection as [B], writes
                        // it with updateHosts and leaves the screen at once, without waiting for
                        // SelectionDone.
                        selectedParticipants.clear()
                        selectedParticipants.add(participant)
                        viewModel.updateHosts(selectedParticipants)
                        onDismiss()
                    } else {
                        // Selection identity is the mail id, not object equality. Clicking a
                        // selected mail id removes every entry with that id; otherwise the clicked
                        // participant is appended.
                        val isAvailableInList = if (selectedParticipants.isEmpty()) false else
                            selectedParticipants.any {
                                it.mailId == participant.mailId
                            }
                        if (isAvailableInList) {
                            selectedParticipants.removeIf {
                                it.mailId == participant.mailId
                            }
                        } else {
                            selectedParticipants.add(participant)
                        }
                    }
                }

                is ScheduleUiEvent.SearchBack -> {
                    onDismiss()
                }

                is ScheduleUiEvent.ShowError -> {
                    // Only COHOST_LIMIT_EXCEEDED gets a message. It is formatted with
                    // featureAvailability.coHostLimit, the same limit handed to
                    // ParticipantSearchContent.
                    when (event.error) {
                        SearchError.COHOST_LIMIT_EXCEEDED -> {
                            viewModel.showToast(
                                context.getString(R.string.cohost_limit_exceeded).format(featureAvailability.coHostLimit),
                                0
                            )
                        }
                    }
                }

                is ScheduleUiEvent.SearchTextChanged -> {
                    // Every change is passed on, also while a search runs: the view model's search
                    // drops the older query's request for the newer one.
                    viewModel.searchUsers(event.text)
                }

                is ScheduleUiEvent.SelectionDone -> {
                    // HOST is written with updateHosts alone, while co-hosts and participants pass
                    // true as a second argument. A role outside these three writes nothing but
                    // still dismisses.
                    when (role) {
                        UserRole.HOST -> {
                            viewModel.updateHosts(selectedParticipants)
                        }

                        UserRole.CO_HOST -> {
                            viewModel.updateCohosts(selectedParticipants, true)
                        }

                        UserRole.PARTICIPANTS -> {
                            viewModel.updateParticipants(selectedParticipants, true)
                        }

                        else -> {}
                    }
                    onDismiss()
                }

                else -> {}
            }
            // The explicit Unit makes the lambda return Unit whatever branch ran.
            Unit
        }
    }

    // The results are copied into a new state list on every recomposition, so the content sees the
    // current results as a fresh list each time.
    ParticipantSearchContent(
        role,
        selectedParticipants,
        participantsUiState.results.toMutableStateList(),
        featureAvailability.coHostLimit,
        participantsUiState.noResults.value,
        onEvent
    )
}

@Composable
private fun TimeZoneScreen(
    viewModel: ScheduleViewModel,
    navController: NavHostController,
    entry: NavBackStackEntry
) {
    // This does the same cleanup as the search screen's dismiss, but clears the text before the
    // results. Both system back and TimeZoneContent's close callback call it.
    val onDisposeTimeZoneScreen = remember(viewModel, navController) {
        {
            viewModel.setScreenActive(false)
            viewModel.clearSearchText()
            viewModel.clearSearch()
            navController.popBackStack()
        }
    }

    BackHandler { onDisposeTimeZoneScreen() }

    TimeZoneContent(viewModel) { onDisposeTimeZoneScreen() }
}

@Composable
private fun SessionDetailsScreen(
    viewModel: ScheduleViewModel,
    navController: NavHostController,
    context: Context,
    onClose: () -> Unit,
    showLoader: MutableState<Boolean>,
    entry: NavBackStackEntry
) {
    // Entering details turns details mode on and sets the shared loader flag. ScheduleScreen does
    // the reverse on entry, so both values follow whichever of the two screens entered last.
    LaunchedEffect(Unit) {
        viewModel.setDetailsMode(true)
        showLoader.value = true
    }

    SessionDetailsContent(viewModel) { event ->
        when (event) {
            ScheduleUiEvent.OpenSchedule -> {
                navController.navigate(ScheduleRoute.SCHEDULE_SCREEN.id)
            }

            ScheduleUiEvent.EditMeeting -> {
                // A permitted edit restores the draft fields, records EDIT_MEETING_CLICKED and
                // pushes the schedule form above details. Otherwise only a toast shows and the
                // screen stays put.
                val hasPermission = viewModel.canEditMeeting()
                if (hasPermission) {
                    viewModel.restoreDraftFields()
                    viewModel.addZennonixEvent(ScheduleEvent.EDIT_MEETING_CLICKED)
                    navController.navigate(ScheduleRoute.SCHEDULE_SCREEN.id)
                } else {
                    viewModel.showToast(R.string.edit_not_permitted, 0)
                }
            }

            ScheduleUiEvent.StartMeeting -> {
                viewModel.addZennonixEvent(ScheduleEvent.START_MEETING_CLICKED)
                // The cast requires this content to be hosted by ScheduleSessionActivity; any
                // other Context throws ClassCastException, here and for JoinMeeting.
                viewModel.openShare(context as ScheduleSessionActivity)
            }

            ScheduleUiEvent.JoinMeeting -> {
                viewModel.addZennonixEvent(ScheduleEvent.JOIN_MEETING_CLICKED)
                viewModel.openMeetingInvite(context as ScheduleSessionActivity)
            }

            ScheduleUiEvent.CloseDetails -> {
                viewModel.addZennonixEvent(ScheduleEvent.CLOSE_SCREEN)
                onClose()
            }

            // Back and done end the whole flow through onClose rather than popping. Details is
            // always the bottom entry: it is either the start destination or the sole entry left
            // by OpenSessionDetails.
            ScheduleUiEvent.DetailsBack, ScheduleUiEvent.DetailsDone -> {
                onClose()
            }

            else -> {}
        }
    }
}

@Composable
private fun ScheduleScreen(
    viewModel: ScheduleViewModel,
    featureAvailability: FeatureAvailability,
    navController: NavHostController,
    onClose: () -> Unit,
    showLoader: MutableState<Boolean>,
    entry: NavBackStackEntry
) {
    LaunchedEffect(Unit) {
        viewModel.setDetailsMode(false)
        showLoader.value = false
    }

    // System back only sets a flag on the view model. This handler itself neither pops nor calls
    // onClose.
    BackHandler { viewModel.setBackPressed(true) }

    val onTimeZoneClick = remember(viewModel, navController) {
        {
            viewModel.addZennonixEvent(ScheduleEvent.TIME_ZONE_CLICKED)
            navController.navigate(ScheduleRoute.TIMEZONE_SCREEN.id)
            Unit
        }
    }

    val onNavigateBack = remember(navController) {
        {
            navController.popBackStack()
            Unit
        }
    }

    // This lambda is not remembered, so it is rebuilt on each recomposition. It records
    // USER_SECTION_CLICKED with the role name as JSON, then opens the search route with role.role
    // appended.
    val onOpenUserSection = { role: UserRole ->
        viewModel.addZennonixEvent(
            ScheduleEvent.USER_SECTION_CLICKED,
            CommonUtil.buildJson(
                "Role" to role.roleName
            )
        )
        navController.navigate(ScheduleRoute.SEARCH_SCREEN.id + role.role)
        Unit
    }

    val onEvent = { event: ScheduleUiEvent ->
        when (event) {
            ScheduleUiEvent.Close -> {
                viewModel.addZennonixEvent(ScheduleEvent.CLOSE_SCREEN)
                // With no previous entry this screen is the root, so the whole flow closes.
                // Otherwise it pops back, for example to session details after EditMeeting pushed
                // this form.
                if (navController.previousBackStackEntry == null) {
                    onClose()
                } else {
                    navController.popBackStack()
                }
            }

            ScheduleUiEvent.CloseWithMessage -> {
                viewModel.showToast(
                    R.string.schedule_exit_message,
                    0
                )
                // Unlike Close, a schedule screen that has an entry below it stays open, and only
                // the toast shows.
                if (navController.previousBackStackEntry == null) {
                    onClose()
                }
            }

            is ScheduleUiEvent.SaveResult -> {
                if (event.success) {
                    viewModel.showToast(
                        R.string.session_saved,
                        0
                    )
                } else {
                    viewModel.showToast(
                        R.string.session_save_failed,
                        0
                    )
                }
            }

            is ScheduleUiEvent.OpenSessionDetails -> {
                navController.navigate(
                    ScheduleRoute.SESSION_DETAILS.id
                ) {
                    // Popping up to the start destination inclusive empties the stack before
                    // details is pushed. Example: [SCHEDULE] becomes [SESSION_DETAILS], and
                    // [SESSION_DETAILS, SCHEDULE] also becomes [SESSION_DETAILS].
                    popUpTo(navController.graph.startDestinationId) { inclusive = true }
                }
            }

            ScheduleUiEvent.SavedAndClose -> {
                viewModel.showToast(
                    R.string.session_saved,
                    0
                )
                // Both branches end with onClose. The pop before it runs only when an earlier
                // entry exists.
                if (navController.previousBackStackEntry == null) {
                    onClose()
                } else {
                    navController.popBackStack()
                    onClose()
                }
            }

            else -> {}
        }
        Unit
    }

    ScheduleMeetingScreen(
        viewModel,
        featureAvailability,
        onTimeZoneClick,
        onNavigateBack,
        onOpenUserSection,
        onEvent
    )
}

@Composable
public fun ScheduleSession(
    viewModel: ScheduleViewModel,
    onBack: () -> Unit = {},
    showSessionDetails: Boolean,
    featureAvailability: FeatureAvailability
) {
    // The context is passed down because the details screen casts it to ScheduleSessionActivity
    // and the search screen reads strings from it.
    val context = LocalContext.current
    val navController = rememberNavController()

    // This single loader flag lives for the whole host and is written by the schedule and details
    // screens.
    val showLoader = remember {
        mutableStateOf(false)
    }

    // Reset the view model for this screen and give it a fresh coroutine scope
    LaunchedEffect(viewModel, featureAvailability) {
        // The effect is keyed on viewModel and featureAvailability, so a new instance of either
        // repeats this reset and installs another scope.
        viewModel.setDetailsMode(false)
        viewModel.setScreenActive(true)
        viewModel.setFeatureAvailability(
            featureAvailability
        )
        // SupervisorJob keeps one failed child coroutine from cancelling its siblings, and
        // viewModel.exceptionHandler receives their uncaught exceptions. Work runs on
        // Dispatchers.Default.
        viewModel.coroutineScope = CoroutineScope(
            Dispatchers.Default + SupervisorJob() +
                    viewModel.exceptionHandler
        )
    }

    // The start destination is details when showSessionDetails is true, else the schedule form.
    // That root is what the Close branches detect through a null previousBackStackEntry.
    NavHost(
        navController,
        (if (showSessionDetails) ScheduleRoute.SESSION_DETAILS
        else ScheduleRoute.SCHEDULE_SCREEN).id,
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
    ) {
        buildNavGraph(
            viewModel = viewModel,
            featureAvailability = featureAvailability,
            navController = navController,
            onClose = onBack,
            showLoader = showLoader,
            context = context,
            navGraph = this
        )
    }
}
