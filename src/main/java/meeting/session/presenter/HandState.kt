/*
 * Mutable hand-raise flags; by default raising is neither allowed nor active.
 */
package meeting.session.presenter

data class HandState(
    var handRaiseAllowed: Boolean = false,
    var handRaised: Boolean = false
)
