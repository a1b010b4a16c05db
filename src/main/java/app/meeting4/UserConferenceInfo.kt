package app.meeting4

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable, so a missing key in the payload decodes without failing.
 */
@Serializable
data class UserConferenceInfo(
    val userDisplayName: String?,
    val conferenceIds: MutableList<String>?
) {
    // Only reports whether a display name is set, never the name itself
    override fun toString(): String =
        "{userDisplayName=${userDisplayName?.isNotEmpty()}, conferenceIds=$conferenceIds}"
}
