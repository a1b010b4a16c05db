/*
 * Carries a public chat's entity, chat and guest identifiers, guest URL, title, name and access
 * token, each nullable and defaulting to null; only entityId is mapped to a snake_case key.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.PublicChat")
data class PublicChat2(
    @SerialName("entity_id")
    var entityId: String? = null,
    var guestUrl: String? = null,
    var guestId: String? = null,
    var chatId: String? = null,
    var id: String? = null,
    var chatTitle: String? = null,
    var guestName: String? = null,
    var guestAccessToken: String? = null
) {
    /**
     * Prints under the name PublicChat, which matches the serial name rather than the Kotlin name,
     * and lists every field.
     */
    override fun toString(): String {
        return "PublicChat(entityId=$entityId, guestUrl=$guestUrl, guestId=$guestId, chatId=$chatId, id=$id, chatTitle=$chatTitle, guestName=$guestName, guestAccessToken=$guestAccessToken)"
    }
}
