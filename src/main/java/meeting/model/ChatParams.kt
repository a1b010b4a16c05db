/*
 * Carries chat settings for serialization: the entity, guest access details, and the public and
 * moderator chat objects.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input still decode.
 */
@Serializable
data class ChatParams(
    @SerialName("entity_id")
    var entityId: String? = null,
    var guestUrl: String? = null,
    var guestId: String? = null,
    var publicChat: PublicChat2? = null,
    var moderatorChat: ModeratorChat? = null,
    var guestAccessToken: String? = null
)
