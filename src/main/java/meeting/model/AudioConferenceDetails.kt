/*
 * Serializable record of an audio conference's numeric type, id and details text.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under this fixed serial name rather than the class's own name.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.AudioConferenceDetails")
data class AudioConferenceDetails(
    var type: Int = 1,
    var id: String = "",
    var details: String = ""
)
