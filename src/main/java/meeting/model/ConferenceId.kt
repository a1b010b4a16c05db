/*
 * Wraps a conference identifier for kotlinx serialization.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as conf_id; it is required because it has no default.
 */
@Serializable
data class ConferenceId(@SerialName("conf_id") var confId: String)
