/*
 * Describes a moderator chat for kotlinx serialization; every field defaults to null, so keys
 * missing from the input decode to null.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic encoding tags this type by this serial name; entityId maps to key entity_id.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.ModeratorChat")
data class ModeratorChat(
    @SerialName("entity_id")
    var entityId: String? = null,

    var guestUrl: String? = null,

    var guestId: String? = null,

    var chatId: String? = null,

    var id: String? = null,

    var chatTitle: String? = null,

    var guestName: String? = null,

    var guestAccessToken: String? = null

)
