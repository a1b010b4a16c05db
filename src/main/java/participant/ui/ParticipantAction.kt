/*
 * Lists participant-screen events: back press, search opening, search text edits, and filter or
 * sort choices.
 */
package participant.ui

import app.composeui.FilterType
import app.composeui.ParticipantsSortState

/**
 * Being sealed, a when over these five cases needs no else branch.
 */
sealed interface ParticipantAction {
    data object OnBackPressed : ParticipantAction
    data object OnSearchClicked: ParticipantAction
    data class OnSearchTextChange(val searchStr: String): ParticipantAction
    data class OnFilterOptionClicked(val filterType: FilterType) : ParticipantAction
    data class OnSortOptionClicked(val sortState: ParticipantsSortState) : ParticipantAction
}
