/*
 * Holds the connection settings for a meeting session, decoded from JSON with
 * kotlinx.serialization. Each property is bound to its wire key by @SerialName. Several STUN and
 * TURN groups share the nested ICEServers type, while stun and backupstun are plain strings. Only
 * tokenParams is mutable, so it can be set after decoding.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "zohomeetingbase.Base.Domain.DataModels.Meeting.SessionParams")
data class SessionParams(
    @SerialName(value = "audio_uri")
    val audioUri: String,
    @SerialName(value = "av_stun_servers")
    val avStunServers: ICEServers,
    @SerialName(value = "av_turn_accl_servers")
    val avTurnAcclServers: ICEServers,
    @SerialName(value = "av_turn_servers")
    val avTurnServers: ICEServers,
    @SerialName(value = "av_uri")
    val avUri: String,
    @SerialName(value = "backupav_stun_servers")
    val backupavStunServers: ICEServers,
    @SerialName(value = "backupav_turn_servers")
    val backupavTurnServers: ICEServers,
    @SerialName(value = "backupss_stun_servers")
    val backupssStunServers: ICEServers,
    @SerialName(value = "backupss_turn_servers")
    val backupssTurnServers: ICEServers,
    @SerialName(value = "backupstun")
    val backupstun: String,
    @SerialName(value = "backupturns")
    val backupturns: ICEServers,
    @SerialName(value = "clientid")
    val clientid: String,
    @SerialName(value = "conference_code")
    val conferenceCode: String,
    @SerialName(value = "Enable_Screen_Quality")
    val enableScreenQuality: String ,
    @SerialName(value = "force_turn")
    val forceTurn: Boolean,
    @SerialName(value = "ipAddress")
    val ipAddress: String,
    @SerialName(value = "JPEG_Participant")
    val jPEGParticipant: String,
    @SerialName(value = "pin")
    val pin : Int,
    @SerialName(value = "role")
    val role: String,
    @SerialName(value = "server_group")
    val serverGroup: String,
    @SerialName(value = "sip_password")
    val sipPassword: String,
    @SerialName(value = "sip_uri")
    val sipUri: String,
    @SerialName(value = "sip_url")
    val sipUrl: String,
    @SerialName(value = "sip_username")
    val sipUsername: String,
    @SerialName(value = "ss_stun_servers")
    val ssStunServers: ICEServers,
    @SerialName(value = "ss_turn_accl_servers")
    val ssTurnAcclServers: ICEServers,
    @SerialName(value = "ss_turn_servers")
    val ssTurnServers: ICEServers,
    @SerialName(value = "ss_uri")
    val ssUri: String,
    @SerialName(value = "stun")
    val stun: String,
    @SerialName(value = "systemTime")
    val systemTime: Long,
    @SerialName(value = "turn_accl_domain")
    val turnAcclDomain: String,
    @SerialName(value = "turns")
    val turns: ICEServers,
    @SerialName(value = "video_uri")
    val videoUri: String,
    var tokenParams: SessionToken? = null) {

    // All three properties have defaults, so an empty JSON object decodes to an entry with a blank
    // credential, a blank username and no URLs. With default Json settings, properties still equal
    // to these defaults are also left out when encoding.
    @Serializable
    @SerialName(value = "zohomeetingbase.Base.Domain.DataModels.Meeting.SessionParams.ICEServers")
    data class ICEServers (
        @SerialName(value = "credential")
        val credential: String = "",
        @SerialName(value = "urls")
        val urls: List<String> = ArrayList(),
        @SerialName(value = "username")
        val username: String = ""
     )
}
