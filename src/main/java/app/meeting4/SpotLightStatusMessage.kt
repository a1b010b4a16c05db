/*
 * Holds one spotlight status message for a conference, with every field nullable, and is encoded
 * through kotlinx.serialization. The companion builds the list-of-strings serializer for userIds.
 */
package app.meeting4

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer

@Serializable
data class SpotLightStatusMessage(
    val conferenceId: String?,
    val currentStatus: String?,
    val messageTime: Long?,
    val module: String?,
    val userIds: MutableList<String>?,
    val userId: String?,
    val actionId: String?
) {
    /**
     * Prints every field in brace-wrapped key=value form, with null fields shown as null.
     */
    override fun toString(): String =
        "{conferenceId=$conferenceId, currentStatus=$currentStatus, messageTime=$messageTime, module=$module, userIds=$userIds, userId=$userId, actionId=$actionId}"

    companion object {
        // The plugin's lazy child-serializer bodies, as ProviderAdapter (userIds) call them.
        @JvmStatic fun lazySerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())
    }
}
