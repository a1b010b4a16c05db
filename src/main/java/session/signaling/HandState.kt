/*
 * Holds hand-raise permission and raised state; both start false.
 */
package session.signaling

data class HandState (
    var handRaiseAllowed : Boolean = false,
    var handRaised : Boolean = false,
) {
    override fun toString(): String {
        return "HandState(handRaiseAllowed=$handRaiseAllowed, handRaised=$handRaised)"
    }
}
