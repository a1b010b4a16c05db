/*
 * Holds the decoded authentication parameters for a conference: client and role identifiers, SIP
 * credentials and URIs, media URIs, and the STUN and TURN server sets for audio/video and screen
 * sharing, including backup and accelerated sets. kotlinx.serialization generates the decoder from
 * this class, mapping each property to the key given in its SerialName or, when it has none, to
 * the property name itself.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default must appear in the input, or decoding fails with a
 * SerializationException; properties with a default, such as sipUri, the nullable backup server
 * sets and wmsMobileDomain, take that default when their key is absent. The class-level SerialName
 * sets only the descriptor's serial name and is not a JSON key. The android property is read from
 * the "ios" key.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.GetAuthParamsNetworkResponse")
data class GetAuthParamsNetworkResponse(
    var clientid:String,
    var role:String,
    @SerialName("conference_code")
    var conferenceCode:String,
    @SerialName("sip_password")
    var password:String,
    @SerialName("ios")
    var android:Boolean=false,
    @SerialName("av_turn_servers")
    var avTurns:TurnServer,
    @SerialName("ss_turn_servers")
    var ssTurns: TurnServer,
    @SerialName("av_stun_servers")
    var avStuns: StunServer,
    @SerialName("ss_stun_servers")
    var ssStuns: StunServer,
    @SerialName("sip_username")
    var username:String,
    @SerialName("audio_uri")
    var audioUri:String,
    @SerialName("video_uri")
    var videoUri:String,
    @SerialName("ss_uri")
    var ssUri:String,
    @SerialName("pin")
    var conferencePin:Int,
    @SerialName("sip_uri")
    var sipUri:String="",
    @SerialName("sip_url")
    var wsUrl: String,
    @SerialName("force_turn")
    var forceTurn: Boolean,
    val systemTime: Long,
    val stun:String="",
    val turns: TurnServer,
    val ipAddress:String,
    @SerialName("Enable_Screen_Quality")
    val enableScreenQuality:String,
    @SerialName("JPEG_Participant")
    val jpegParticipant :String,
    @SerialName("av_turn_accl_servers")
    val avTurnAcclServers:TurnServer,
    @SerialName("av_uri")
    val avUri:String,
    @SerialName("backupav_stun_servers")
    val backUpAvStunServers: StunServer?=null,
    @SerialName("backupav_turn_servers")
    val backUpAvTurnServers: TurnServer?=null,
    @SerialName("backupss_stun_servers")
    val backUpSsStunServers: StunServer?=null,
    @SerialName("backupss_turn_servers")
    val backUpSsTurnServers: TurnServer?=null,
    @SerialName("backupstun")
    val backUpStun:String="",
    @SerialName("backupturns")
    val backUpTurns: TurnServer?=null,
    @SerialName("server_group")
    val serverGroup:String="",
    @SerialName("ss_turn_accl_servers")
    val ssTurnAcclServers:TurnServer,
    @SerialName("turn_accl_domain")
    val turnAcclDomain:String,
    @SerialName("accl_control_org")
    val acclControlOrg:Boolean=false,
    @SerialName("accl_control_country")
    val acclControlCountry:Boolean=false,
    val webGrid:String?=null,
    val wmsMobileDomain: WmsMobileDomain=WmsMobileDomain()
)
