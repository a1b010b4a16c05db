/*
 * Serializable conference message whose fields are all nullable; its toString lists every field
 * inside braces.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceMessage2(val conferenceId: String?,
                val messageTime: Long?,
                val module: String?,
                val userId: String?,
                val displayImageSize: String?,
                val transactionId: String?
) {
    override fun toString(): String {
        // String concatenation writes a null field as the text null instead of failing.
        return "{conferenceId=" + conferenceId + ", messageTime=" + messageTime + ", module=" + module +
                ", userId=" + userId + ", displayImageSize=" + displayImageSize +
                ", transactionId=" + transactionId + "}"
    }
}
