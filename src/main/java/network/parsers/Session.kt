package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults (access_code, ixvalor_url, startTimeStatus) may be absent from the payload;
 * every other field is required, so decoding fails when one is missing.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.Session")
data class Session(
    val access_code: String = "",
    val creatorZuid: String,
    val departmentId: Long,
    val departmentName: String,
    val ixvalor_url: String = "",
    val encryptPwd: String,
    val endTime: String,
    val joinLink: String,
    val meeting: Meeting,
    val meetingKey: String,
    val offset: String,
    val presenter: Long,
    val pwd: String,
    val sessionType: String,
    val source: String,
    val startLink: String,
    val startTime: String,
    val startTimeStatus: Int = 0,
    val status: String,
    val topic: String,
    val webServer: String
)
