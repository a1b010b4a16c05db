/*
 * Sealed set of hand-raise actions, one of which carries a client id.
 */
package app.meeting.usecase

sealed class HandRaiseState {

    data object RaiseSelfHand : HandRaiseState()
    data object LowerSelfHand : HandRaiseState()
    data class LowerHand(val clientId: String) : HandRaiseState()
    data object LowerAllHands : HandRaiseState()

    /**
     * True only for RaiseSelfHand and LowerSelfHand.
     */
    val isHandRaised: Boolean get() = this == RaiseSelfHand || this == LowerSelfHand
}
