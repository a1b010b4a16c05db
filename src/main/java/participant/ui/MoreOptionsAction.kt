/*
 * Names the more-options sheet actions as one sealed type; only RequestToUnmuteClicked carries
 * data, a client id.
 */
package participant.ui

sealed interface MoreOptionsAction {
    data object ToggleMoreOptionSheet : MoreOptionsAction
    data object InviteOptionClicked : MoreOptionsAction
    data object MuteAllClicked : MoreOptionsAction
    data class RequestToUnmuteClicked(val clientId: String) : MoreOptionsAction
    data object LowerAllHand : MoreOptionsAction

}
