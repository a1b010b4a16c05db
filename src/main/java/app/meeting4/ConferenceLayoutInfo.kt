/*
 * Carries a conference's layout preferences as a serializable record, with the JSON key datamode
 * read into dataMode, and turns numeric layout codes into readable names.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
internal data class ConferenceLayoutInfo(
    val conferenceId: String?,
    val preferredLayout: Int?,
    @SerialName("datamode") val dataMode: String?
) {
    override fun toString(): String {
        return "{conferenceId=$conferenceId, preferredLayout=$preferredLayout, dataMode=$dataMode}"
    }

    companion object {
        /**
         * Unlisted codes and null give "unknown": 5, 6 and 7 all return "unknown", while 8 returns
         * "forcefulrelayconnection".
         */
        fun layoutModeName(value: Int?): String {
            return when (value) {
                0 -> "stage"
                1 -> "grid"
                2 -> "videomute"
                3 -> "audioonlymode"
                4 -> "mixed"
                8 -> "forcefulrelayconnection"
                50 -> "recovery"
                else -> "unknown"
            }
        }
    }
}
