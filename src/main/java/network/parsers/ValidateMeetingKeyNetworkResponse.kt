/*
 * Holds the decoded reply to a meeting-key validation request, mapping each JSON key onto a Kotlin
 * property through kotlinx.serialization. Only "status" has no default, so it is the one key the
 * payload must carry, and every other key falls back to its default when absent. Several
 * properties are renamed from their wire keys: "conf_code" lands in captcha, "entity_id" in
 * sessionID, "systemTime" in createdTimeInMillis and "type" in sessionType, so a search by JSON
 * key will not find them by property name. Nested AttendeeLimitObject, FeatureAvailability and
 * ErrorObject values are decoded through their own serializers, and the nullable ones stay null
 * when their key is missing.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.model.AttendeeLimitObject

@Serializable
@SerialName("meetingbase.Base.Data.Network.Parsers.ValidateMeetingKeyNetworkResponse")
internal data class ValidateMeetingKeyNetworkResponse(
    @SerialName("status")
    var sessionStatus: String,

    @SerialName("date")
    var date: String = "",

    @SerialName("participantPIN")
    var participantPIN: String = "",

    @SerialName("role")
    var role: String = "",

    @SerialName("attendeeObj")
    var attendeeObj: AttendeeLimitObject = AttendeeLimitObject(),

    @SerialName("onTopSettingsEnabled")
    var onTopSettingsEnabled: Boolean = false,

    @SerialName("googlecalendar")
    var googlecalendar: String = "",

    @SerialName("audioType")
    var audioType: String = "",

    @SerialName("dateforcal")
    var dateForCalendar: String = "",

    @SerialName("filenameforcal")
    var fileNameForCalendar: String = "",

    @SerialName("source")
    var source: String = "",

    @SerialName("type")
    var sessionType: String = "",

    @SerialName("systemTime")
    var createdTimeInMillis: Long = 0,

    @SerialName("postAttendeeUrl")
    var postAttendeeUrl: String = "",

    @SerialName("isPwdProtectEnabled")
    var isPwdProtectEnabled: Boolean = false,

    @SerialName("skype")
    var skype: String = "",

    @SerialName("isRecording")
    var isRecording: Boolean = false,

    @SerialName("moderatorPIN")
    var moderatorPIN: Int = 0,

    @SerialName("instanceId")
    var instanceId: String = "",

    @SerialName("hideMuteIcon")
    var hideMuteIcon: Boolean = false,

    @SerialName("conf_code")
    var captcha: String = "",

    @SerialName("isLocked")
    var isLocked: Boolean = false,

    @SerialName("ixvaLorNumber")
    var ixvaLorNumber: String = "",

    @SerialName("zsoid")
    var zsoid: Long = 0,

    @SerialName("userplan")
    var userplan: String = "",

    @SerialName("datems")
    var dateInMilli: String = "",

    @SerialName("isBroadCast")
    var isBroadCast: Boolean = false,

    @SerialName("timeZone")
    var timeZone: String = "",

    @SerialName("isVideo")
    var isVideo: Boolean = false,

    @SerialName("presenterName")
    var presenterName: String = "",

    @SerialName("entity_id")
    var sessionID: String = "",

    @SerialName("agenda")
    var agenda: String = "",

    @SerialName("audioConf")
    var audioConf: String = "",

    @SerialName("topic")
    var topic: String = "",

    @SerialName("meetingKey")
    var meetingKey: String = "",

    @SerialName("isScreenShare")
    var isScreenShare: Boolean = false,

    @SerialName("register")
    var register: String = "",

    @SerialName("timezoneRegion")
    var timezoneRegion: String = "",

    @SerialName("showAnonymousQASetting")
    var showAnonymousQASetting: Boolean = false,

    @SerialName("anonymousQAEnabled")
    var anonymousQAEnabled: Boolean = false,

    @SerialName("encryptPwd")
    var encryptPwd: String = "",

    @SerialName("duration")
    var duration: Long = 0,

    @SerialName("recEndedStatus")
    var recEndedStatus: String = "",

    @SerialName("smartUrlType")
    var smartUrlType: String = "",

    @SerialName("isMobileMVF")
    var isMobileMVF: Boolean = false,

    @SerialName("joinLink")
    var joinLink: String = "",

    @SerialName("isCliqFileUploadWebinar")
    var isCliqFileUploadWebinar: Boolean = true,

    @SerialName("isCliqFileUpload")
    var isCliqFileUpload: Boolean = true,

    @SerialName("isWebinarPublicChatEnabled")
    var isWebinarPublicChatEnabled: Boolean = true,

    @SerialName("isWebinarPublicChatAttachementEnabled")
    var isWebinarPublicChatAttachmentEnabled: Boolean = true,

    @SerialName("endToEndEncryption")
    var endToEndEncryption: Boolean = false,

    @SerialName("zvp")
    var zvp: Boolean = false,

    @SerialName("featureAvailability")
    var featureAvailability: parsers.FeatureAvailability? = null,

    @SerialName("zvp_wms_only")
    val wmsOnly: Boolean = false,

    @SerialName("error")
    var errorObject: ErrorObject? = null,

    @SerialName("chatStatus")
    val chatStatus: String? = null,

    @SerialName("isWebinarEmojiEnabled")
    val isWebinarEmojiEnabled: Boolean = false,

    @SerialName("zvp_webinar_feature_wms")
    val webinarWmsFeature: Boolean = false
)
