package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The co-hosts-changed socket message, as HandleModifiedCoHostsResponseSerializer reads and writes it.
 */
data class HandleModifiedCoHostsResponse(
    val conferenceId: String?,
    val actionUserId: String?,
    val messageTime: Long?,
    val module: String?,
    val cohostUserIds: List<String>?,
    val actionId: String?
) {
    companion object {
        // The plugin's lazy child-serializer bodies, as CoHostsSerializerFactory (cohostUserIds) call them.
        @JvmStatic fun createSerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())
    }
}
