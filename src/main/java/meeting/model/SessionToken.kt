/*
 * Groups a session's client ID and token with optional presenter, location and user credential
 * fields as one kotlinx-serializable record.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only clientID and token must appear when decoding; any other field left out of the input takes
 * its empty-string or null default.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.SessionToken")
data class SessionToken(
    var clientID: String,
    var token: String,
    var presenterMail: String = "",
    var location: String = "",
    val wmsUserID: String = "",
    val eSysId: String?=null,
    val wmsToken: String?=null,
    val userName: String?=null,
    val guestAccessToken: String?=null
)
