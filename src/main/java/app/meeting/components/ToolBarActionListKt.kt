/*
 * Produces the toolbar actions to show for the local participant by filtering the item list from
 * ToolbarVisibility through its isVisible check. The composable wrapper remembers a derived state
 * keyed on all nine inputs. The plain filter function does the actual work, so it can also run
 * outside composition.
 */
package app.meeting.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.session.model.ConferenceType
import meeting.AudioUserState
import meeting.BottomBarItem
import meeting.MediaKind
import meeting.SessionSettings

/**
 * Returns State rather than a list, so callers read the actions through State.value; a new
 * derivedStateOf is created whenever any key changes.
 */
@Composable
fun rememberToolBarActionListState(
    selfMemberType: AudioUserState,
    isHost: Boolean,
    sessionSettings: SessionSettings,
    conferenceType: ConferenceType,
    isScreenShareActive: Boolean,
    hasRecording: Boolean,
    isOnHold: Boolean,
    toolBarState: BottomBarItem,
    selfMediaPermissions: Set<MediaKind>,
): State<List<ActiveBadge>> = remember(selfMemberType, isHost, sessionSettings, conferenceType, isScreenShareActive, isOnHold, toolBarState, hasRecording, selfMediaPermissions) {
    // The captured arguments are plain values, not state reads, so recomputation comes from the
    // remember keys changing.
    derivedStateOf {
        filterToolBarActions(selfMemberType, isHost, sessionSettings, conferenceType, isScreenShareActive, hasRecording, isOnHold, toolBarState, selfMediaPermissions)
    }
}

/**
 * Keeps the order given by ToolbarVisibility.getItems() and drops each action that
 * isVisible rejects; if none pass, the result is empty.
 */
fun filterToolBarActions(
    locMember: AudioUserState,
    isHost: Boolean,
    settings: SessionSettings,
    conferenceType: ConferenceType,
    isScreenShareActive: Boolean,
    hasRecording: Boolean,
    isOnHold: Boolean,
    location: BottomBarItem,
    locPermissions: Set<MediaKind>,
): List<ActiveBadge> = ToolbarVisibility.getItems().filter {
    // with puts ToolbarVisibility in scope so its isVisible extension can be called on each item.
    with(ToolbarVisibility) { it.isVisible(locMember, isHost, settings, conferenceType, isScreenShareActive, hasRecording, isOnHold, location, locPermissions) }
}
