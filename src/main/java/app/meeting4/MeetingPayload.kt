package app.meeting4

import kotlinx.serialization.Serializable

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
}
