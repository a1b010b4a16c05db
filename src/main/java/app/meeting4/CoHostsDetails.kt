package app.meeting4

import kotlinx.serialization.Serializable

/**
 * The conference's co-hosts as the server sends them: their user ids and when the list was set.
 */
@Serializable
data class CoHostsDetails(
    val userIds: List<String>?,
    val time: Long?,
)
