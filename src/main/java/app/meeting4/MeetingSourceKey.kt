/*
 * Serializable key that names one media source by conference, user, source id and numeric source
 * type; any of these may be null.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class MeetingSourceKey(
    val conferenceId: String?,
    val userId: String?,
    val sourceId: String?,
    val sourceType: Int?,
) {
    override fun toString(): String =
        "{conferenceId=$conferenceId, userId=$userId}, sourceId=$sourceId, sourceType=$sourceType"

    companion object;
}
