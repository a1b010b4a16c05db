package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Video settings of a session: the allowed actions and the mode.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.Video")
data class Video(
    @SerialName("allowed_actions")
    val allowed_actions: List<String>,
    val mode: Int
)
