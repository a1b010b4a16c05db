/*
 * Serializable pair of optional user ids and time, printed compactly.
 */
package app.meeting4

@kotlinx.serialization.Serializable
data class UserIdsWithTime(
    val userIds: List<String>?,
    val time: Long?
) {
    override fun toString(): String = "{userIds=$userIds, time=$time}"
}
