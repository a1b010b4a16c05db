/*
 * Holds a caller role, a trigger time, a remaining duration and a flag for choosing duration;
 * toString lists all four fields by name.
 */
package meeting

data class SessionExpiryDurationData(
    val userRole : CallRole,
    val triggerTime : Long,
    val remainingDuration : Long,
    val canChooseDuration : Boolean
)
{
    override fun toString(): String {
        return "SessionExpiryDurationData(userRole=$userRole, triggerTime=$triggerTime, remainingDuration=$remainingDuration, canChooseDuration=$canChooseDuration)"
    }

}
