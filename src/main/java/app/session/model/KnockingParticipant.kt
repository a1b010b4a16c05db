/*
 * Holds a participant waiting to join; its color is random by default and its state starts as
 * pending.
 */
package app.session.model

import meeting.util2.randomColor

data class KnockingParticipant(
    var name: String?,
    var knockId: String,
    var bgColor: Long = randomColor(),
    var type: KnockType = KnockType.PENDING, var joinedTime: Long
) {

    enum class KnockType {
        PENDING, REJECTED, ACCEPTED
    }

}
