package app.meeting4

import kotlinx.serialization.Serializable
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.KSerializer

/**
 * Serializable base for meeting payloads.
 *
 * @property id Identifier supplied by each subclass.
 */
@Serializable
abstract class MeetingPayload {
    /**
     * Nullable so subclasses may have no id.
     */
    abstract val id: String?
    var displayName: String? = null
    var timestamp: Long? = null

    companion object {
        // The plugin's lazy serializer body (the abstract payload's polymorphic serializer), as DefaultFactory calls it.
        @JvmStatic fun createSerializer(): KSerializer<MeetingPayload> = PolymorphicSerializer(MeetingPayload::class)
    }
}
